/*
 * Robolectric checks of three shared helpers: ShareData values surviving a second init,
 * LoadingView showing one state child at a time, and Scheduler calls running only as the main
 * looper's clock reaches them. The helpers at the end count and read visible children directly
 * rather than through LoadingView.
 */
package com.aleck.microtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.scheduler.Scheduler;
import com.aleck.microtalk.view.loading.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MicroTalkHelpersTest {

    @Test
    public void shareDataKeepsValuesAcrossAReload() {
        Application app = RuntimeEnvironment.getApplication();
        ShareData.INSTANCE.init(app);
        ShareData.INSTANCE.put("account", "a@b");
        ShareData.INSTANCE.putInt("n", 3);
        ShareData.INSTANCE.putLong("t", 5L);

        // The reads that follow come after a second init, so they check values that outlast a
        // reload.
        ShareData.INSTANCE.init(app);
        assertEquals("a@b", ShareData.INSTANCE.get("account"));
        // An unknown key reads as an empty string, not null.
        assertEquals("", ShareData.INSTANCE.get("missing"));
        assertEquals(3, ShareData.INSTANCE.getInt("n", 0));
        assertEquals(5L, ShareData.INSTANCE.getLong("t", 0));
    }

    @Test
    public void loadingViewShowsOneStateAtATime() {
        LoadingView loading = new LoadingView(RuntimeEnvironment.getApplication());
        TextView content = new TextView(loading.getContext());
        // The added TextView is the content that the states hide and show.
        loading.addView(content);

        loading.showLoading();
        assertEquals(View.GONE, content.getVisibility());
        // While loading, exactly one child of the view is visible.
        assertEquals(1, visibleCount(loading));

        loading.showError(false);
        assertEquals(View.GONE, content.getVisibility());
        // The error state shows some non-empty text; its wording is not checked.
        assertTrue(visibleText(loading).length() > 0);

        loading.showContent(true);
        assertEquals(View.VISIBLE, content.getVisibility());
        // Back to content: the added view is visible and no other child is.
        assertEquals(1, visibleCount(loading));
    }

    @Test
    public void schedulerRunsOnlyOnceTheDelayHasPassed() {
        AtomicInteger once = new AtomicInteger();
        AtomicInteger loop = new AtomicInteger();
        // The lambdas return Unit.INSTANCE because Scheduler takes Kotlin functions.
        Scheduler.INSTANCE.delay(() -> { once.incrementAndGet(); return Unit.INSTANCE; }, 500L);
        Scheduler.INSTANCE.delayLoop(() -> { loop.incrementAndGet(); return Unit.INSTANCE; }, 100L, 300L);

        // 450 ms is short of the 500 ms single call, yet the loop must already have run exactly
        // twice.
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(0, once.get());
        assertEquals(2, loop.get());

        // 550 ms in all: the single call has now run once and the loop has not gone past two runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, once.get());
        assertFalse(loop.get() > 2);
    }

    /**
     * Counts VISIBLE children directly, without LoadingView's own API.
     */
    private static int visibleCount(LoadingView view) {
        int count = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }

    /**
     * The text of the first visible TextView child, or empty when there is none.
     */
    private static String visibleText(LoadingView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }
}
