/*
 * Holds the application context, never an activity's, so the static field keeps no screen alive.
 */
package com.syvavel.phone.utils;

import android.content.Context;

/**
 * Keeps the application context for the app's sounds (Config.SOUND); the app plays none yet.
 */
public class SoundPlayUtils {
    private static Context context;

    public static void init(Context context) {
        SoundPlayUtils.context = context.getApplicationContext();
    }
}
