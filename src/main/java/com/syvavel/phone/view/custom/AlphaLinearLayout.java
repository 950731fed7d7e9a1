/*
 * Keeps the colour's red, green and blue and sets alpha to 0x80, 128 of 255: 0xFF336699 becomes
 * 0x80336699, and any alpha given is dropped.
 */
package com.syvavel.phone.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row whose background is its colour made half transparent. */
public class AlphaLinearLayout extends LinearLayout {
    public AlphaLinearLayout(Context context) {
        super(context);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        setBackgroundColor(Color.argb(0x80, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
