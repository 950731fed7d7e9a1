/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves here:
 * only the members MainJinXingFragment calls, written from that caller.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The text shown under the content while more is loading. */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    /**
     * Ignores style, which the real footer follows as it is pulled.
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
