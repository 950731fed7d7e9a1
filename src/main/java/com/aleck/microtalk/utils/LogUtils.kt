/*
 * Writes debug log lines under the single tag MicroTalk.
 */
package com.aleck.microtalk.utils

import android.util.Log

object LogUtils {
    private const val TAG = "MicroTalk"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
