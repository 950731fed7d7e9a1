/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> extra);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
