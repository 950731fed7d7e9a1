/*
 * Response with status, message and the requested User as data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

public class RequestUserInfoResp {
    public int status;
    public String msg;
    public User data;
}
