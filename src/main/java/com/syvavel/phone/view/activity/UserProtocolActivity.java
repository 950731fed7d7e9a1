/*
 * Displays the user agreement from a bundled text asset, reusing the privacy policy layout with a
 * different title. onCreate picks the asset by market, reads it whole, replaces the app name
 * written in the text with the app_name meta-data and shows it. Tapping the title bar finishes the
 * activity.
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

import java.io.IOException;
import java.io.InputStream;

public class UserProtocolActivity extends Activity {
    private CommonTitleView mTitleView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        mTitleView = findViewById(R.id.titleview);
        mTitleView.setTitle("用户协议");
        mTitleView.setTitleColor(R.color.black);
        // The title bar callback finishes the activity.
        mTitleView.setCLickListener(new CommonTitleView.OnClickListener() {
            @Override
            public void onCLick() {
                finish();
            }
        }, null);
        mTitleView.setTranslateBg(true);
        TextView contentView = findViewById(R.id.policy_content);
        // Default asset; builds whose market is "_360", compared case-insensitively, load a
        // separate agreement file instead.
        String userProtocolFile = "user_protocol.txt";

        String market = SystemUtils.INSTANCE.getMarket(this);
        if (market.equalsIgnoreCase("_360")) {
            userProtocolFile = "user_protocol_360.txt";
        }
        try (InputStream is = getAssets().open(userProtocolFile)) {
            // The buffer is sized from available() and filled by a single read, so the file is
            // expected to arrive in one call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String string = new String(buffer, "utf8");
            // Replaces every occurrence of the name written in the asset with app_name; the
            // replacement is regex-aware, so a $ or backslash in the name would be interpreted.
            contentView.setText(string.replaceAll("答题赚钱花", SystemUtils.INSTANCE.getMetaData(this, "app_name")));
        } catch (IOException e) {
            // If the asset cannot be opened or read, the error is only logged and the text view
            // keeps its layout content.
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // On API 21+ sets a white status bar with dark icons; the
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is what lets the color apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Delegates unchanged, so Back keeps its default of finishing the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
