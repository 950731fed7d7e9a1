/*
 * Reward claim response with status, message, the reward amount, the current TaskModel and the
 * User.
 */
package com.syvavel.phone.http.resp;

import com.syvavel.phone.model.TaskModel;
import com.syvavel.phone.model.User;

public class GetRewardResp {
    public int status;
    public String msg;
    public int reward; //奖励数量
    public TaskModel data; //当前任务
    public User user;
}
