/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * loadAD reports onADLoad and onVideoCached at once; showAD opens RewardVideoStandInActivity,
 * which reports the showing, the reward, the end of the "video" and, once closed, onADClose.
 */
public class RewardVideoAD {
    static final Map<Integer, RewardVideoADListener> SHOWING = new HashMap<>();
    private static int nextId;

    private final Context context;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    /**
     * posId is ignored, unlike the SDK, which loads the ad placed at that id.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The options are kept but never read, unlike the SDK, which sends them with its server-side
     * reward check.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        int id = ++nextId;
        SHOWING.put(id, listener);
        Intent intent = new Intent(context, RewardVideoStandInActivity.class).putExtra(RewardVideoStandInActivity.EXTRA_ID, id);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
