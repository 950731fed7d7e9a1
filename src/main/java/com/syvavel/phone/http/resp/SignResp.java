/*
 * Sign-in response with status, message and the User as it stands after signing in.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

public class SignResp {
    public int status;
    public String msg;
    public User data; //返回签到后的user
}
