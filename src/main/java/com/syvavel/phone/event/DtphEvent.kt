package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class DtphEvent(var status: Int)
