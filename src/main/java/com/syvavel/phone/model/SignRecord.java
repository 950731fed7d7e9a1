/*
 * Public date and reward of one sign-in day.
 */
package com.syvavel.phone.model;

import java.util.Date;

/**
 * One day of the sign-in week and its reward.
 */
public class SignRecord {
    public Date date;
    public int reward;
}
