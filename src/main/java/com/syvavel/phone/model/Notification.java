/*
 * Public fields for one message; the type is text and the read state is a number.
 */
package com.syvavel.phone.model;

import java.util.Date;

/**
 * A message to the user: notification_type "0" is about money, "1" a warning; is_read 1 once read.
 */
public class Notification {
    public String content;
    public String notification_type;
    public int is_read;
    public Date create_time;
}
