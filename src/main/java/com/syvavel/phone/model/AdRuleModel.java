/*
 * Holds an ad rule's type text and its show number as public fields.
 */
package com.syvavel.phone.model;

/**
 * An ad rule of the config check's adList.
 */
public class AdRuleModel {
    public String type;
    public int show;
}
