/*
 * Bounces a letter by pairing an endless animator with a span that shifts the text baseline. The
 * animator writes shift and invalidates the view, and the span's measure and draw hooks then apply
 * it.
 */
package com.syvavel.phone.view.custom

import android.animation.ValueAnimator
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.TextView

/**
 * Makes its letter jump: while the text view shows, the letter rises by height times its text size
 * and falls back every duration ms, starting position * delay ms late so the letters form a wave.
 */
class JumpingSpan(textView: TextView, duration: Int, position: Int, delay: Int, height: Float) : MetricAffectingSpan() {
    /**
     * Pixels added to the baseline: zero at rest and negative while the letter is up, since a
     * negative baselineShift draws higher.
     */
    private var shift = 0

    init {
        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            this.duration = duration.toLong()
            // ValueAnimator applies the start delay only before the first run, so the stagger
            // between letters stays fixed through the repeats.
            startDelay = (position * delay).toLong()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Example: height 0.5 and textSize 40 give -(1 × 0.5 × 40 / 2) = -10 px at the
                // middle of each run.
                shift = (-(it.animatedValue as Float) * height * textView.textSize / 2).toInt()
                // Changing the field alone redraws nothing; invalidate makes the view draw again
                // and read the new shift.
                textView.invalidate()
            }
            start()
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += shift
    }

    override fun updateDrawState(paint: TextPaint) {
        // Applied in both hooks so measuring and drawing agree on where the letter sits.
        paint.baselineShift += shift
    }
}
