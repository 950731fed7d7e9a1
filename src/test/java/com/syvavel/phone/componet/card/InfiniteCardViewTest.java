/*
 * Checks which of three TextView cards InfiniteCardView draws on top, using the front-to-last
 * animation and bringCardToFront.
 */
package com.syvavel.phone.componet.card;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfiniteCardViewTest {

    /**
     * The child in the last drawing slot, childCount - 1, is drawn last and so sits on top.
     */
    private static View drawnOnTop(InfiniteCardView stack) {
        return stack.getChildAt(stack.getChildDrawingOrder(stack.getChildCount(), stack.getChildCount() - 1));
    }

    @Test
    public void bringCardToFrontDrawsThatCardOnTop() {
        InfiniteCardView stack = new InfiniteCardView(RuntimeEnvironment.getApplication());
        stack.setAnimType(InfiniteCardView.ANIM_TYPE_FRONT_TO_LAST);
        stack.setAdapter(new BaseAdapter() {
            public int getCount() { return 3; }
            public Object getItem(int position) { return position; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView card = new TextView(parent.getContext());
                card.setText("card " + position);
                return card;
            }
        });
        // Runs queued main-looper work so the adapter's cards are added before the first check.
        ShadowLooper.idleMainLooper();
        assertSame(stack.getChildAt(0), drawnOnTop(stack));

        stack.bringCardToFront(1);
        // One second of looper time lets the move finish before the order is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(stack.getChildAt(1), drawnOnTop(stack));

        // Calling position 1 again now puts child 2 on top, so the position counts in the stack's
        // current order, not as a child index.
        stack.bringCardToFront(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(stack.getChildAt(2), drawnOnTop(stack));
    }
}
