package com.syvavel.phone.event

//显示红包
class ShowRedPacketEvent(var bShow: Boolean)
