/*
 * Invite response with status, message and the caller's own User record.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:InviteResp
 **@Description:邀请响应类
 */
public class InviteResp {
    public int status;
    public String msg;
    public User data; //返回自己的user信息
}
