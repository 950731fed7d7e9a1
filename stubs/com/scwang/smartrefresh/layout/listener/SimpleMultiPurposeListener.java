/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves here:
 * only the members MainJinXingFragment calls, written from that caller.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls to refresh or to load more; each does nothing unless overridden. */
public class SimpleMultiPurposeListener {
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
