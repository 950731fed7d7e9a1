/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves here:
 * only the members MainJinXingFragment calls, written from that caller.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

/** The spinner shown over the content while it refreshes. */
public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
    }

    /**
     * Ignores show, where the real header turns its wave drawing on or off.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }
}
