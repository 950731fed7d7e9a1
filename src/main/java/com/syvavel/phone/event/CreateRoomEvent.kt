package com.syvavel.phone.event

import com.syvavel.phone.model.BattleElement

//创建房间
class CreateRoomEvent(var battleElement: BattleElement)
