package com.syvavel.phone.event

//显示xy对话框
class ShowXyDialogEvent
