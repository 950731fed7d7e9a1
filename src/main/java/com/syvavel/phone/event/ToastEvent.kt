package com.syvavel.phone.event

//显示toast消息
class ToastEvent(var msg: String)
