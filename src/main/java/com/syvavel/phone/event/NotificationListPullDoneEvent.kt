package com.syvavel.phone.event

/**
 * Carries a Config.RESP status.
 */
class NotificationListPullDoneEvent(var status: Int)
