/*
 * Holds one product link's title and address as public text fields.
 */
package com.syvavel.phone.model;

/**
 * A product link of the config check's tbk list.
 */
public class TbkModel {
    public String title;
    public String url;
}
