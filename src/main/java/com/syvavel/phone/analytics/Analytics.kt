/*
 * Wraps Umeng. init only pre-initialises the SDK with the app key and the channel default, and
 * logEvent counts one named event.
 */
package com.syvavel.phone.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/** The app's events, counted by Umeng. */
object Analytics {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"

    @JvmStatic
    fun init(context: Context) {
        UMConfigure.preInit(context, APP_KEY, "default")
    }

    fun logEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }
}
