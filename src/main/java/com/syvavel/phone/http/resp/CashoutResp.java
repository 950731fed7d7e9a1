/*
 * Cash-out response with status, message and the User carrying updated balances.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:CashoutResp
 **@Description:提现响应类
 */
public class CashoutResp {
    public int status;
    public String msg;
    public User data; //返回user的其它信息，如当前剩余钱与金币
}
