package com.syvavel.phone.event

import com.syvavel.phone.model.TaskModel

//领取奖励
class GetRewardEvent(var task: TaskModel, var reward: Int)
