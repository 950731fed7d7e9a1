/*
 * Response with status, message and a single TaskModel as data.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.TaskModel;

public class GetRedPacketTaskResp {
    public int status;
    public String msg;
    public TaskModel data;
}
