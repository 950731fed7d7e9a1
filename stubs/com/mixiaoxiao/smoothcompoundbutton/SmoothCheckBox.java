/*
 * Stand-in for SmoothCheckBox (com.mixiaoxiao.smoothcompoundbutton), which no registry serves
 * here: a checkable box with the members LoginActivity calls.
 */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {
    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
