package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class AnswerViewFirstLoadedEvent(var status: Int)
