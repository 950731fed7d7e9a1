/*
 * Holds fixed codes: the status a load ends with, how many items a list page holds, and which
 * dialog button was pressed.
 */
package com.aleck.microtalk.config

/**
 * Codes shared with com.syvavel.phone.config.Config: the same names carry the same values.
 */
object Config {
    object RESP {
        val OK = 0
        val ERROR = 1
        val NO_MORE = 2
    }

    object PAGE {
        val PAGESIZE = 10
    }

    /** The button a dialog's callback reports. */
    object BUTTON {
        val CANCEL = 0
        val CONFIRM = 1
    }
}
