/*
 * Response with status, message and the modified User as data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

public class ModifyUserResp {
    public int status;
    public String msg;
    public User data;
}
