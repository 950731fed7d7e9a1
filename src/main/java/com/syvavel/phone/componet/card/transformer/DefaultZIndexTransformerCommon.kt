/*
 * Uses the plain fraction, so the depth changes linearly whatever interpolator the look uses; the
 * interpolated method does nothing. Example: moving from 3 to 0, halfway gives 1 + 0.01 × 1.5 =
 * 1.015.
 */
package com.syvavel.phone.componet.card.transformer

import com.syvavel.phone.componet.card.CardItem
import com.syvavel.phone.componet.card.ZIndexTransformer

/** The zIndex follows the position: 1 at the front, 0.01 more for each place back. */
class DefaultZIndexTransformerCommon : ZIndexTransformer {
    override fun transformAnimation(card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
        card.zIndex = 1 + 0.01f * (fromPosition + (toPosition - fromPosition) * fraction)
    }

    override fun transformInterpolatedAnimation(card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
    }
}
