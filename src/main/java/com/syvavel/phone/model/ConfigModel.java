/*
 * Holds the showad and showProduct switches as whole numbers.
 */
package com.syvavel.phone.model;

/**
 * Settings the app's config check answers.
 */
public class ConfigModel {
    public int showad;
    public int showProduct;
}
