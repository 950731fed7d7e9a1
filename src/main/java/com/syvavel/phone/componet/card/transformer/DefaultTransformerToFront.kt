/*
 * Tilts about the X axis along a triangle wave, reaching 15 degrees at half the move and 0 at the
 * end.
 */
package com.syvavel.phone.componet.card.transformer

import android.view.View

/** The card coming to the front also swings up a little on its way. */
class DefaultTransformerToFront : DefaultCommonTransformer() {
    override fun transformAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int) {
        view.rotationX = 30f * (if (fraction < 0.5f) fraction else 1f - fraction)
    }
}
