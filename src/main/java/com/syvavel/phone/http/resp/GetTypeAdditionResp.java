/*
 * Response with status, message, the addition type code and the caller's own User.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

public class GetTypeAdditionResp {
    public int status;
    public String msg;
    public int addition; //加成类型
    public User data; //返回自己的user信息
}
