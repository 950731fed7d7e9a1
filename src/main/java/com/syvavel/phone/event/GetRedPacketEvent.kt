package com.syvavel.phone.event

import com.syvavel.phone.model.TaskModel

//领取红包
class GetRedPacketEvent(var task: TaskModel, var reward: Int)
