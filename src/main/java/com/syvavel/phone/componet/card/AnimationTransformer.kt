/*
 * The card view calls both methods on every frame of a move, passing the card size and the old and
 * new positions, so an implementation can split its work between them.
 */
package com.syvavel.phone.componet.card

import android.view.View

/**
 * Moves a card's view from stack position fromPosition to toPosition (0 is the front):
 * transformAnimation gets the plain fraction, transformInterpolatedAnimation the interpolated one.
 */
interface AnimationTransformer {
    fun transformAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int)

    fun transformInterpolatedAnimation(view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int)
}
