/*
 * Public fields for one cash-out, with getters for the user's name and the date.
 */
package com.syvavel.phone.model;

import java.util.Date;

/**
 * A cash-out: who, how much (yuan) and when.
 */
public class GetCashRecord {
    public String user_name;
    public float amount;
    public Date date;

    public String getUser_name() {
        return user_name;
    }

    public Date getDate() {
        return date;
    }
}
