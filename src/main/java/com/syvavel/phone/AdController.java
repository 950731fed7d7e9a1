/*
 * Adds a close button on top of an activity's content frame and takes it away again, using static
 * fields to hold the single current button and its activity between calls. injectCloseButton
 * removes any wrapper it finds by tag, then adds a new RelativeLayout wrapper at the top right of
 * android.R.id.content with the button inside, so repeated calls leave one button. Clicking the
 * button finishes the activity. removeCloseButton reaches the activity through the weak reference
 * and removes the wrapper, and printViews writes the view tree to standard output.
 */
package com.syvavel.phone;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aleck.microtalk.utils.SystemUtils;

import java.lang.ref.WeakReference;

public class AdController {
    /**
     * Weak so that this static field does not keep a finished activity in memory;
     * injectCloseButton sets it and removeCloseButton clears it.
     */
    public static WeakReference<Activity> activityWeakReference;
    /**
     * Tag set on the button so a later injectCloseButton can find it with findViewWithTag.
     */
    public static String CLOSE_TAG = "close_btn";
    public static ImageView closeView;
    public static int index;

    public static void injectCloseButton(final Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        final FrameLayout contentView = activity.findViewById(android.R.id.content);
        // findViewWithTag searches the whole subtree, so it finds a button left by an earlier call
        // even though that button sits inside a wrapper.
        View oldBtn = contentView.findViewWithTag(CLOSE_TAG);
        if (oldBtn != null) {
            // The button sits in its own wrapper, which is the content frame's child.
            contentView.removeView((View) oldBtn.getParent());
        }
        closeView = new ImageView(activity);
        closeView.setImageResource(R.drawable.ad_close_tencent);
        closeView.setTag(CLOSE_TAG);
        closeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeView.setBackgroundResource(R.drawable.round_cancel_tencent);

        RelativeLayout relativeLayout = new RelativeLayout(activity);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With only RIGHT set and no vertical gravity, the frame places the wrapper at the top
        // edge, pushed down by topMargin.
        layoutParams.gravity = Gravity.RIGHT;
        // Both margins go through getScaleSize, from base values of 100 (top) and 40 (right).
        layoutParams.topMargin = SystemUtils.INSTANCE.getScaleSize(activity, 100);
        layoutParams.rightMargin = SystemUtils.INSTANCE.getScaleSize(activity, 40);
        contentView.addView(relativeLayout, layoutParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeView.setOnClickListener(new InterClickListener() {
            @Override
            public void click(View v) {
                // Uses the activity captured by this call, not the one held in the weak reference.
                activity.finish();
            }
        });
        relativeLayout.addView(closeView, params);
    }

    public static void removeCloseButton() {
        // Does nothing unless injectCloseButton has run. If the activity has been collected, no
        // view is removed, but both fields are still cleared, so a second call returns at once.
        if (closeView != null && activityWeakReference != null) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                FrameLayout contentView = activity.findViewById(android.R.id.content);
                // Removes the wrapper (the button's parent), the same view that injectCloseButton
                // added to the content frame.
                contentView.removeView((View) closeView.getParent());
            }
            activityWeakReference = null;
            closeView = null;
        }
    }

    /**
     * Returns the current button, or null before injectCloseButton or after removeCloseButton.
     */
    public static View findViewById() {
        return closeView;
    }

    public static void printViews(Activity activity) {
        FrameLayout contentView = activity.findViewById(android.R.id.content);
        collectViewsExt(activity, contentView);
    }

    public static void collectViewsExt(Activity activity, View parent) {
        // Called recursively, so it prints every view in depth-first pre-order; views without an
        // id print View.NO_ID (-1).
        System.out.println("printViews：" + parent.getClass().getName() + ", id = " + parent.getId());
        if (parent instanceof ViewGroup) {
            ViewGroup v = (ViewGroup) parent;
            for (int i = 0; i < v.getChildCount(); i++) {
                collectViewsExt(activity, v.getChildAt(i));
            }
        }
    }

}
