/*
 * Slides right along a triangle wave of the plain fraction: half the card width at 0.5, and back
 * to 0 at 1.
 */
package com.syvavel.phone.componet.card.transformer

import android.view.View

/** The card going back slides out to the side and in again behind the others. */
class DefaultTransformerToBack : DefaultCommonTransformer() {
    override fun transformAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
        view.translationX = cardWidth * (if (fraction < 0.5f) fraction else 1f - fraction)
    }
}
