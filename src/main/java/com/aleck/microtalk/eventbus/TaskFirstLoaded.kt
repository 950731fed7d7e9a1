package com.aleck.microtalk.eventbus

/** The task list's first load ended with this Config.RESP status. */
class TaskFirstLoaded(var status: Int)
