package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class NotificationFirstLoadedEvent(var status: Int)
