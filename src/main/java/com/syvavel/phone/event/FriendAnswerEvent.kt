package com.syvavel.phone.event

import com.syvavel.phone.http.resp.FriendAnswerResp

//答题
class FriendAnswerEvent(var friendAnswerResp: FriendAnswerResp)
