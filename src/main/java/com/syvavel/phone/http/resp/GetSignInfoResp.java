/*
 * Sign-in info response with status, message, the has_sign integer and the list of SignRecord
 * entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.SignRecord;

import java.util.ArrayList;

/**@ClassName:GetSignInfoResp
 **@Description:获得签到信息的响应
 */
public class GetSignInfoResp {
    public int status;
    public String msg;
    public int has_sign; //是否已经签到
    public ArrayList<SignRecord> data;
}
