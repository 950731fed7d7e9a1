package com.syvavel.phone.event

/**
 * The number of the user's unread messages.
 */
class UnReadNotifiEvent(var count: Int)
