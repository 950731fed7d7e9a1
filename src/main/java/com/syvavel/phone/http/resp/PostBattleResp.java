/*
 * Post-battle response with status, message and the User returned once the battle ends.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:PostBattleResp
 **@Description:挑战结束后返回类
 */
public class PostBattleResp {

    public int status;
    public String msg;
    public User data;

}
