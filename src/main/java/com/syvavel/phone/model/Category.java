/*
 * Holds a category's numeric id and its name as public fields.
 */
package com.syvavel.phone.model;

/**
 * A question category.
 */
public class Category {
    public int category_id;
    public String category_name;
}
