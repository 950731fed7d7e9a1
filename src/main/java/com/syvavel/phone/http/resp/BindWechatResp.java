/*
 * Bind response carrying status, message and the User returned afterwards.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:BindWechatResp
 **@Description:绑定微信
 **/
public class BindWechatResp {
    public int status;
    public String msg;
    public User data;

}
