/*
 * Battle sync response with status, message, the current BattleElement and an is_right integer.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.BattleElement;

/**@ClassName:FriendSyncResp
 **@Description:同步对战信息
 */
public class FriendSyncResp {
    public int status;
    public String msg;
    public BattleElement data;
    public int is_right;
}
