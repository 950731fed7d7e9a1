/*
 * Called on each frame of a move for each moving card, beside the AnimationTransformer methods,
 * with the same fractions and positions.
 */
package com.syvavel.phone.componet.card

/** Sets a moving card's zIndex, which orders the drawing of the cards. */
interface ZIndexTransformer {
    fun transformAnimation(card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int)

    fun transformInterpolatedAnimation(card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int)
}
