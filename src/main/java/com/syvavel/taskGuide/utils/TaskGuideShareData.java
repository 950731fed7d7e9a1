/*
 * A static wrapper over one private SharedPreferences file, read and written through a few typed
 * calls once init has opened it.
 */
package com.syvavel.taskGuide.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The task guide's progress, kept in its own SharedPreferences; the Application calls init first.
 */
public class TaskGuideShareData {
    /**
     * Null until init, so any call before init throws NullPointerException.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("task_guide", Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background, but the next getInt already returns the new
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }
}
