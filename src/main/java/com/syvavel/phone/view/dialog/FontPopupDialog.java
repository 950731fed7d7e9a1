/*
 * Builds a popup window of three choices that report -1, 0 or 1 to a Callback and then close it;
 * constructing the object already shows the popup as a drop-down under the root view. Every tap
 * and the back key dismiss mMenuPop, which only init creates, so init must run before show or any
 * click handler.
 */
package com.syvavel.phone.view.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aleck.microtalk.utils.SystemUtils;
import com.syvavel.phone.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FontPopupDialog implements View.OnClickListener {
    private Callback mListener;
    private Activity mContext;
    private View mRoot;
    private View[] mGouList;
    private boolean canClick = true;

    public FontPopupDialog(Activity context, View root ,
                           Callback listener) {
        mContext = context;
        mRoot = root;
        mListener = listener;
        init();
    }

    public interface Callback {
        void onResult(int position);
    }

    public void init() {
        final View layout = View.inflate(mContext, R.layout.dialog_choose_font,
                null);
        View item1 = layout.findViewById(R.id.item1);
        View item2 = layout.findViewById(R.id.item2);
        View item3 = layout.findViewById(R.id.item3);
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onResult(-1);
                mMenuPop.dismiss();
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onResult(0);
                mMenuPop.dismiss();
            }
        });
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onResult(1);
                mMenuPop.dismiss();
            }
        });
        // Focus is required for the key listener below to receive the back key; returning true
        // consumes that press so nothing else handles it.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mMenuPop.dismiss();
                return true;
            }
            return false;
        });
        // The last argument makes the window focusable, which is what lets the layout get key
        // events; wrap-content sizing follows the inflated layout.
        mMenuPop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPop.showAsDropDown(mRoot);
    }

    Handler mHandler = new Handler();
    private PopupWindow mMenuPop;

    @Override
    public void onClick(View v) {

    }

    public void show(){

        // Places the window with no gravity at x 0 and y equal to the screen height from
        // SystemUtils, reusing the PopupWindow made in init.
        mMenuPop.showAtLocation(mRoot, 0, 0, SystemUtils.INSTANCE.getScreenHeight(mContext));
    }

    private void initData() {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader;
        {
            try {
                // Reads addr.json from the app assets line by line into sb, dropping the line
                // breaks; an IOException is printed and ends the read.
                reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("addr.json")));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
