/*
 * Starts endless animations on a view through one helper whose value runs from 0 to 1 and back to
 * 0 each cycle; with scale 1.2, the view peaks at 1.2 times its size mid-cycle.
 */
package com.syvavel.phone.utils

import android.animation.ValueAnimator
import android.view.View

object AnimateUtils {
    /** Grows the view to scale and back, over and over, one cycle per duration ms. */
    fun runBounceInOut(view: View, scale: Float, duration: Int): ValueAnimator =
        repeat(duration) { f -> view.scaleX = 1 + (scale - 1) * f; view.scaleY = view.scaleX }

    /** Lifts the view by distance px and lets it drop back, over and over. */
    fun runTranslateBounce(view: View, distance: Int, duration: Int): ValueAnimator =
        repeat(duration) { f -> view.translationY = -distance * f }

    private fun repeat(duration: Int, step: (Float) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            this.duration = duration.toLong()
            // INFINITE: the animator runs until the caller cancels the returned one.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { step(it.animatedValue as Float) }
            start()
        }
}
