/*
 * Reads and writes strings, ints and longs in one private preferences file named share_data.
 * Writes use apply, so they are saved in the background and the caller does not wait for them. Any
 * call made before init throws, because prefs is lateinit.
 */
package com.aleck.microtalk.database

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept across starts in SharedPreferences; the Application calls init first.
 */
object ShareData {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("share_data", Context.MODE_PRIVATE)
    }

    /** "" when nothing is stored under the key. */
    fun get(key: String): String = prefs.getString(key, "") ?: ""

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
