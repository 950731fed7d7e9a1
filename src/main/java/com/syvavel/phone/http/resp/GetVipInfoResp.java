/*
 * Response with status, message and one VipInfo object as data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.VipInfo;

public class GetVipInfoResp {
    public int status;
    public String msg;
    public VipInfo data;
}
