package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class DwphEvent(var status: Int)
