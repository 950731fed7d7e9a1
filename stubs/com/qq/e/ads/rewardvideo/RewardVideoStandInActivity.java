/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves here; an ad service is
 * not rebuilt. It fetches and draws no ad: only the members the app calls, so that its code runs.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The screen a rewarded video shows on: a plain dark screen saying it stands in for an ad. Shown,
 * it reports onADShow and onADExpose; the one-second "video" then ends with onReward and
 * onVideoComplete; when the user closes it (back, or the app's close button) it reports onADClose.
 */
public class RewardVideoStandInActivity extends Activity {
    static final String EXTRA_ID = "reward_video_id";
    static final long VIDEO_MILLIS = 1000;

    private RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("广告（占位）");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
        listener = RewardVideoAD.SHOWING.remove(getIntent().getIntExtra(EXTRA_ID, 0));
        if (listener == null) {
            finish();
            return;
        }
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(() -> {
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
        }, VIDEO_MILLIS);
    }

    /** Closed (back, or the app's close button): the ad reports it once it leaves the screen. */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) return;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            RewardVideoADListener closed = listener;
            listener = null;
            closed.onADClose();
        }
    }
}
