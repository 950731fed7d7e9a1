/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves here:
 * only the members MainJinXingFragment calls, written from that caller.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public interface RefreshLayout {
    /**
     * Takes any View, where the real interface takes a RefreshHeader, and a RefreshFooter in
     * setRefreshFooter.
     */
    RefreshLayout setRefreshHeader(View header);

    RefreshLayout setRefreshFooter(View footer);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable);

    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
