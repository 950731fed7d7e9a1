/*
 * Season response with status, message and the season settings as a ConfigModel.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.ConfigModel;

/**@ClassName:SeasonResp
 **@Description:赛季信息
 */
public class SeasonResp {
    public int status;
    public String msg;
    public ConfigModel data;
}
