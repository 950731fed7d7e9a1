package com.syvavel.phone.event

//游戏回答问题
class SjdtAnswerEvent(var status: Int, var result: Int, var reward: Int)
