/*
 * Starts an endless sideways shake on a view: a rotation repeated back to back after one initial
 * delay.
 */
package com.syvavel.taskGuide.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

object GoldAnimateUtils {
    /** Shakes the view sideways, again every duration ms, starting after delay ms. */
    fun runBounceShake(view: View, duration: Int, delay: Int) {
        // CycleInterpolator(3) maps progress to a sine of three cycles, so the rotation swings
        // between +12 and -12 degrees three times per duration.
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 12f).apply {
            this.duration = duration.toLong()
            // Applied only before the first run; later repeats follow each other with no gap.
            startDelay = delay.toLong()
            interpolator = CycleInterpolator(3f)
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }
}
