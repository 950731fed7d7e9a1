/*
 * Tower answer response with status, message, integer result and reward, and the User.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:SjdtAnswerResp
 **@Description:升级塔回答类
 */
public class SjdtAnswerResp {
    public int status;
    public String msg;
    public int result; //回答结果
    public int reward; //奖赏
    public User user;
}
