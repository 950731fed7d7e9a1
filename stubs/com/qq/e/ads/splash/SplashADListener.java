/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
