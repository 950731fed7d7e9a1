package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class MainCategroyFirstLoadEvent(var status: Int)
