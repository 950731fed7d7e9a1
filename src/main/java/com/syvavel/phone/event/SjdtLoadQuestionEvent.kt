package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class SjdtLoadQuestionEvent(var status: Int)
