package com.aleck.microtalk.eventbus

/** A search page load ended with this Config.RESP status. */
class SearchPullEvent(var status: Int)
