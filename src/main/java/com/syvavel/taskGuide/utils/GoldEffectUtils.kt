/*
 * Reward effects drawn over the activity. A coin image is added to the activity's content frame,
 * moved in a straight line to the target view over 800 ms and removed, and then the callback runs.
 * runGoldFallAnima is that flight starting at the top centre. runTextChangeAnimation counts a
 * TextView's number up over the same 800 ms.
 */
package com.syvavel.taskGuide.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvavel.taskGuide.R

/**
 * Gold coins that fly onto the balance's icon, and the balance's number counting up.
 */
object GoldEffectUtils {
    interface GoldEffectCallback {
        fun onFinish()
    }

    /** A coin (drawable) flies from (x, y) on the screen to target, then callback runs. */
    fun startAnimation(activity: Activity, drawable: Int, x: Int, y: Int, target: View, callback: GoldEffectCallback) {
        // Throws if the activity has no content frame. The coin becomes an overlay child of the
        // frame, at its top-left until x and y are set.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val coin = ImageView(activity).apply { setImageResource(drawable) }
        content.addView(coin, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val end = IntArray(2).also { target.getLocationInWindow(it) }
        // Both positions are window coordinates; subtracting the frame's origin turns the target's
        // position into the frame's own coordinates, which coin.x and coin.y use.
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener {
                val f = it.animatedValue as Float
                // Example: start x 540, target at window x 100, frame at 0; halfway, coin.x = 540
                // + (100 - 540) × 0.5 = 320. The coin's top-left ends on the target's top-left.
                coin.x = x + (end[0] - origin[0] - x) * f
                coin.y = y + (end[1] - origin[1] - y) * f
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removed before the callback, so the callback never sees the coin still on
                    // screen.
                    content.removeView(coin)
                    callback.onFinish()
                }
            })
            start()
        }
    }

    /** A coin falls from the top of the screen onto target, then callback runs. */
    fun runGoldFallAnima(activity: Activity, target: View, callback: GoldEffectCallback) {
        // Starts at half the display width and at y 0.
        startAnimation(activity, R.drawable.task_guide_gold, activity.resources.displayMetrics.widthPixels / 2, 0, target, callback)
    }

    /** Counts the number shown in text up by addition. */
    fun runTextChangeAnimation(text: TextView, addition: Int) {
        // Text that isn't a whole number counts from 0.
        val start = text.text.toString().toIntOrNull() ?: 0
        // Example: text 120 with addition 30 shows 120 rising to 150; a negative addition counts
        // down.
        ValueAnimator.ofInt(start, start + addition).apply {
            duration = 800
            addUpdateListener { text.text = it.animatedValue.toString() }
            start()
        }
    }
}
