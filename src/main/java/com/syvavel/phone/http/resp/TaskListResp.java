/*
 * Task list response with status, message and the tasks as a list of TaskModel.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.TaskModel;

import java.util.ArrayList;

/**@ClassName:TaskListResp
 **@Description:任务列表响应类
 */
public class TaskListResp {
    public int status;
    public String msg;
    public ArrayList<TaskModel> data;
}
