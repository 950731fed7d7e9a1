/*
 * Displays the privacy policy from a bundled text asset under a title bar that finishes the
 * activity when tapped. onCreate reads the whole asset, swaps the app name written in the text for
 * the app_name meta-data, and shows it. The status-bar and analytics hooks match the other
 * activities here.
 */
package com.syvavel.phone.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aleck.microtalk.utils.SystemUtils;
import com.syvavel.phone.R;
import com.syvavel.phone.view.custom.CommonTitleView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyActivity extends Activity {
    private CommonTitleView mTitleView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        mTitleView = findViewById(R.id.titleview);
        mTitleView.setTitle("隐私政策");
        mTitleView.setCLickListener(() -> finish(), null);
        mTitleView.setTitleColor(R.color.black);
        mTitleView.setTranslateBg(true);
        TextView contentView = findViewById(R.id.policy_content);
        // try-with-resources closes the asset stream even if reading fails.
        try (InputStream is = getAssets().open("privacy_policy.txt")) {
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is expected to arrive in one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String string = new String(buffer, "utf8");
            // replaceAll changes every occurrence of the name written in the asset; the
            // replacement is regex-aware, so a $ or backslash in app_name would be interpreted.
            contentView.setText(string.replaceAll("答题赚钱花", SystemUtils.INSTANCE.getMetaData(this, "app_name")));
        } catch (IOException e) {
            // On failure the error is only logged, and the text view keeps its layout content.
            e.printStackTrace();
        }
    }

    /**
     * Delegates unchanged, so Back keeps its default behaviour of finishing the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
