package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class AnswerListPullDoneEvent(var status: Int)
