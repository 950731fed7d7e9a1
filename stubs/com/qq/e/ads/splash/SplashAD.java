/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.ads.splash;

import android.app.Activity;

/** The app only constructs it. */
public class SplashAD {
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
    }
}
