/*
 * Drives PullToRefreshLayout with synthetic drags on a 400 by 800 layout holding a ScrollView,
 * counting onRefresh in refreshes[0] and onLoadMore in refreshes[1]. A downward drag starts one
 * refresh, which further drags cannot repeat until refreshFinish; an upward drag then loads more.
 * A disabled pull-down, or a listener whose canRefresh is false, gives no refresh.
 */
package com.syvavel.phone.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshLayoutTest {
    private final int[] refreshes = new int[2];
    /**
     * Read by the listener on every call, so a test can refuse refresh after the layout is built.
     */
    private boolean canRefresh = true;

    private PullToRefreshLayout layout() {
        PullToRefreshLayout layout = new PullToRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new ScrollView(layout.getContext()));
        // Measured and laid out by hand because the layout is never attached to a window, so no
        // layout pass would give it a size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        layout.setOnPullRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            public void onRefresh(PullToRefreshLayout l) { refreshes[0]++; }
            public void onLoadMore(PullToRefreshLayout l) { refreshes[1]++; }
            public boolean canRefresh() { return canRefresh; }
            public boolean canOnLoadMore() { return true; }
        });
        return layout;
    }

    /**
     * Sends DOWN, two MOVEs and UP 50 ms apart; e.g. 100 to 500 passes y 300 and ends at 500, a
     * 400-pixel pull.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    @Test
    public void pullingDownRefreshesOnceUntilFinished() {
        PullToRefreshLayout layout = layout();
        drag(layout, 100, 500);
        assertEquals(1, refreshes[0]);
        assertTrue(layout.isRefreshing());
        drag(layout, 100, 500);
        assertEquals(1, refreshes[0]);

        layout.refreshFinish(0);
        assertFalse(layout.isRefreshing());
        drag(layout, 500, 100);
        assertEquals(1, refreshes[1]);
        assertTrue(layout.isLoading());
    }

    @Test
    public void noRefreshWhenDisabledOrRefused() {
        PullToRefreshLayout layout = layout();
        layout.setPullDownEnable(false);
        drag(layout, 100, 500);
        // Once re-enabled, the pull is blocked by canRefresh returning false, so both routes are
        // tested on one layout.
        layout.setPullDownEnable(true);
        canRefresh = false;
        drag(layout, 100, 500);
        assertEquals(0, refreshes[0]);
        assertFalse(layout.isRefreshing());
    }
}
