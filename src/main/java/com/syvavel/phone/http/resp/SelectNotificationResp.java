/*
 * Response with status, message and a list of Notification entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.Notification;

import java.util.ArrayList;

public class SelectNotificationResp {
    public int status;
    public String msg;
    public ArrayList<Notification> data;
}
