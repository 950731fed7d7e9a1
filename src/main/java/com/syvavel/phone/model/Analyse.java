/*
 * Public fields only: counts and rates are whole numbers, while dates and names are text.
 */
package com.syvavel.phone.model;

/**
 * One day's answer statistics, or one category's share of the answers.
 */
public class Analyse {
    public String create_time;
    public int totalAnswerInDay;
    public int answerRate;
    public int category;
    public String category_name;
    public int percent;
}
