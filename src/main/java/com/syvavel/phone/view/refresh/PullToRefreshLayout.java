/*
 * Detects vertical pulls on its content without moving the content. A pull past the threshold in a
 * direction where the content can't scroll further is intercepted, and on release the distance
 * from the press decides between refresh (down) and load more (up). refreshing and loading block
 * further pulls until the matching finish method clears them, and the spinner shows only for a
 * refresh. The content is the first child that isn't the spinner.
 */
package com.syvavel.phone.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling content view. Pulled down while the content is at its top, it shows a
 * spinner and calls onRefresh; pulled up at the content's end, it calls onLoadMore. Each happens
 * only while the listener's canRefresh / canOnLoadMore and setPullDownEnable / setPullUpEnable
 * allow it; refreshFinish / loadmoreFinish end the state.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

        boolean canRefresh();

        boolean canOnLoadMore();
    }

    /**
     * Null until set; with no listener a release does nothing.
     */
    private OnRefreshListener listener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /**
     * Four touch slops: a device slop of 8 px gives 32 px, which a pull must exceed.
     */
    private final int threshold;
    private final ProgressBar spinner;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        // Added in the constructor, so the spinner is child 0 and content() has to skip it to find
        // the XML child.
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnPullRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Ends a refresh; the state code is the caller's Config.RESP result. */
    public void refreshFinish(int state) {
        // Clearing refreshing lets the next release be handled again, since releases are ignored
        // while it is set.
        refreshing = false;
        spinner.setVisibility(GONE);
    }

    public void loadmoreFinish(int state) {
        // Clears loading so releases are handled again; the spinner was not shown for a load.
        loading = false;
        spinner.setVisibility(GONE);
    }

    /**
     * The first child that is not the spinner, or null when nothing else was added.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // The press is recorded here too, because when a child takes the press this layout's
        // onTouchEvent never sees it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || content == null) return false;
        float dy = ev.getY() - downY;
        // Taken only while moving. With a 32 px threshold, a 40 px pull down on content at its top
        // is intercepted, while the same pull on content that can still scroll goes to the child.
        return dy > threshold && !content.canScrollVertically(-1) || dy < -threshold && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Claiming the press keeps sending here the later events of a gesture that no child
            // took.
            return true;
        }
        // Only the release acts and every other event is consumed. Releases during a refresh or a
        // load are ignored, so no second request starts.
        if (ev.getActionMasked() != MotionEvent.ACTION_UP || listener == null || refreshing || loading) return true;
        // After an intercept, downY is the press recorded in onInterceptTouchEvent.
        float dy = ev.getY() - downY;
        // canRefresh is asked only once the pull is long enough and pull-down is enabled.
        if (dy > threshold && pullDownEnable && listener.canRefresh()) {
            refreshing = true;
            spinner.setVisibility(VISIBLE);
            listener.onRefresh(this);
        } else if (dy < -threshold && pullUpEnable && listener.canOnLoadMore()) {
            // A load more only sets loading; the spinner is not shown for it.
            loading = true;
            listener.onLoadMore(this);
        }
        return true;
    }
}
