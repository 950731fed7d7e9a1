/*
 * Match response with status, message, the matched opponent in data and the requester in user.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

/**@ClassName:MatchUserResp
 **@Description:匹配用户后返回
 */
public class MatchUserResp {
    public int status;
    public String msg;
    public User data; //匹配到的用户
    public User user; //用户自身
}
