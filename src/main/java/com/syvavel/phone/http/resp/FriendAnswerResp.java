/*
 * Friend battle answer response with status, message, the BattleElement state and an is_right
 * integer.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.BattleElement;

/**@ClassName:FriendAnswerResp
 **@Description:答案类响应类
 */
public class FriendAnswerResp {
    public int status;
    public String msg;
    public BattleElement data;
    public int is_right;
}
