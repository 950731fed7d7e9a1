/*
 * Gold collection response with status, message, the amount of gold collected and the User.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:RecvGoldResp
 **@Description:领取金币返回类
 */
public class RecvGoldResp {

    public int status;
    public String msg;
    public int gold; //领取的金币数量

    public User data;

}
