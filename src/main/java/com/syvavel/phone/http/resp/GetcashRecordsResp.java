/*
 * Cash-out records response with status, message and a list of GetCashRecord entries.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.GetCashRecord;

import java.util.ArrayList;

/**@ClassName:GetcashRecordsResp
 **@Description:获得提现记录响应类
 */
public class GetcashRecordsResp {
    public int status;
    public String msg;
    public ArrayList<GetCashRecord> data;
}
