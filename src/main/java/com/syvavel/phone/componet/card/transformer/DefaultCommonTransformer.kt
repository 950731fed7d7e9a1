/*
 * Interpolates a fractional stack position between the two places and derives scale and lift from
 * it; the plain-fraction method does nothing. Example: height 1000 at position 2 gives scale 0.8
 * and translationY -100 - 100 = -200.
 */
package com.syvavel.phone.componet.card.transformer

import android.view.View
import com.syvavel.phone.componet.card.AnimationTransformer

/**
 * The resting look of a stack: each position further back is 10% smaller and raised, so the cards
 * behind peek out above the front one.
 */
open class DefaultCommonTransformer : AnimationTransformer {
    override fun transformAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
    }

    override fun transformInterpolatedAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
        val position = fromPosition + (toPosition - fromPosition) * fraction
        val scale = 1f - 0.1f * position
        view.scaleX = scale
        view.scaleY = scale
        view.translationY = -cardHeight * (1f - scale) * 0.5f - cardHeight * 0.05f * position
    }
}
