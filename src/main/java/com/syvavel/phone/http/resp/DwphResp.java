/*
 * Ranking response with status, message and the ranked players as a list of User entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.User;

import java.util.ArrayList;

/**@ClassName:DwphResp
 **@Description:大玩家排行
 */
public class DwphResp {

    public int status;
    public String msg;
    public ArrayList<User> data;
}
