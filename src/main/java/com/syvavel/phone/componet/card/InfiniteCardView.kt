/*
 * Makes one view per adapter item, keeps the cards in a list in stack order, and draws them by
 * zIndex through a custom drawing order. bringCardToFront works out each card's target position,
 * reorders the list at once, and then animates the views toward their new places. When the
 * animation ends, settle snaps every card into place. Any adapter change rebuilds all the views
 * and cancels a running move.
 */
package com.syvavel.phone.componet.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.syvavel.phone.componet.card.transformer.DefaultCommonTransformer
import com.syvavel.phone.componet.card.transformer.DefaultZIndexTransformerCommon

/**
 * A stack of cards, one per adapter item, the first item in front. bringCardToFront(index) moves
 * the card now at that stack position to the front with an animation; how the other cards move
 * depends on the anim type: ANIM_TYPE_FRONT (0) shifts the ones before it back by one,
 * ANIM_TYPE_SWITCH (1) swaps it with the front card, ANIM_TYPE_FRONT_TO_LAST (2) sends the front
 * card to the back and moves every other card forward.
 */
class InfiniteCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val ANIM_TYPE_FRONT = 0
        const val ANIM_TYPE_SWITCH = 1
        const val ANIM_TYPE_FRONT_TO_LAST = 2
        private const val DURATION = 600L
    }

    /** The cards in stack order: cards[0] is in front. */
    private val cards = ArrayList<CardItem>()
    private var adapter: BaseAdapter? = null
    private var animType = ANIM_TYPE_FRONT
    private var interpolator: Interpolator = LinearInterpolator()
    /**
     * toFront drives the card going to position 0 and toBack drives cards moving back; every other
     * moving card uses common.
     */
    private var toFront: AnimationTransformer = DefaultCommonTransformer()
    private var toBack: AnimationTransformer = DefaultCommonTransformer()
    private val common: AnimationTransformer = DefaultCommonTransformer()
    /**
     * zIndexToBack drives cards moving to a larger position; cards moving forward use
     * zIndexCommon.
     */
    private var zIndexToBack: ZIndexTransformer = DefaultZIndexTransformerCommon()
    private val zIndexCommon: ZIndexTransformer = DefaultZIndexTransformerCommon()
    private var animator: ValueAnimator? = null

    private val observer = object : DataSetObserver() {
        override fun onChanged() = rebuild()
    }

    init {
        // Needed so that getChildDrawingOrder is used; without it, children draw in the order they
        // were added.
        isChildrenDrawingOrderEnabled = true
    }

    fun setAdapter(adapter: BaseAdapter?) {
        // Removes the observer from the previous adapter, so that adapter's changes no longer
        // rebuild this view.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        rebuild()
    }

    fun setAnimType(type: Int) {
        animType = type
    }

    fun setAnimInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun setTransformerToFront(transformer: AnimationTransformer) {
        toFront = transformer
    }

    fun setTransformerToBack(transformer: AnimationTransformer) {
        toBack = transformer
    }

    fun setZIndexTransformerToBack(transformer: ZIndexTransformer) {
        zIndexToBack = transformer
    }

    private fun rebuild() {
        // Cancelling first runs the end listener, so settle works on the old cards before they are
        // dropped.
        animator?.cancel()
        removeAllViews()
        cards.clear()
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            val view = adapter.getView(i, null, this)
            addView(view)
            // The starting zIndex is what DefaultZIndexTransformerCommon gives at position i; for
            // example, card 3 gets 1.03.
            cards.add(CardItem(view, i, 1 + 0.01f * i))
        }
        // Deferred with post until after the views are added, because settle reads width and
        // height, which are 0 before the first layout.
        post { settle() }
    }

    /** Puts every card at the rest place of its stack position. */
    private fun settle() {
        for ((position, card) in cards.withIndex()) {
            // Resets the slide and tilts that the move transformers set outside common.
            card.view.translationX = 0f
            card.view.rotationX = 0f
            card.view.rotationY = 0f
            common.transformInterpolatedAnimation(card.view, 1f, width, height, position, position)
            zIndexCommon.transformAnimation(card, 1f, width, height, position, position)
        }
        invalidate()
    }

    /** Where each card of the stack goes when the card at index comes to the front. */
    private fun targets(index: Int): IntArray = IntArray(cards.size) { position ->
        when {
            // The chosen card is checked first. Example with four cards and index 2: FRONT gives
            // targets [1, 2, 0, 3] and SWITCH gives [2, 1, 0, 3]. Any other type falls to the
            // FRONT rule.
            position == index -> 0
            animType == ANIM_TYPE_SWITCH -> if (position == 0) index else position
            animType == ANIM_TYPE_FRONT_TO_LAST -> if (position == 0) cards.size - 1 else position - 1
            else -> if (position < index) position + 1 else position
        }
    }

    fun bringCardToFront(index: Int) {
        // Index 0 is already in front and out-of-range indexes are ignored; a call during a
        // running move is dropped, not queued.
        if (index <= 0 || index >= cards.size || animator?.isRunning == true) return
        val to = targets(index)
        // A copy in the old order, so the frame listener keeps using the old positions after cards
        // is reordered below.
        val moving = ArrayList(cards)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            addUpdateListener {
                val fraction = it.animatedFraction
                val eased = interpolator.getInterpolation(fraction)
                for ((from, card) in moving.withIndex()) {
                    if (to[from] == from) continue
                    // In the SWITCH example, card 2 uses toFront and card 0 uses toBack; a card
                    // moving forward but not to the front uses common.
                    val transformer = if (to[from] == 0) toFront else if (to[from] > from) toBack else common
                    transformer.transformAnimation(card.view, fraction, width, height, from, to[from])
                    // transformAnimation gets the plain fraction and
                    // transformInterpolatedAnimation gets the eased one, for each of the two
                    // transformers.
                    transformer.transformInterpolatedAnimation(card.view, eased, width, height, from, to[from])
                    val zIndex = if (to[from] > from) zIndexToBack else zIndexCommon
                    zIndex.transformAnimation(card, fraction, width, height, from, to[from])
                    zIndex.transformInterpolatedAnimation(card, eased, width, height, from, to[from])
                }
                invalidate()
            }
            start()
        }
        val reordered = arrayOfNulls<CardItem>(cards.size)
        for ((from, card) in moving.withIndex()) reordered[to[from]] = card
        cards.clear()
        cards.addAll(reordered.filterNotNull())
        // The new order holds from now; the animation only shows the way there.
        animator!!.addListener(object : AnimatorListenerAdapter() {
            // settle also runs when the move is cancelled, because cancelling ends the animator.
            override fun onAnimationEnd(animation: Animator) = settle()
        })
    }

    /** Draws the card with the largest zIndex first, so the smallest (the front) is on top. */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // For zIndexes 1.0, 1.01 and 1.02 the drawing order is 1.02, 1.01, 1.0, so the front card
        // is drawn last.
        val byDepth = cards.sortedByDescending { it.zIndex }
        // If a slot has no matching card among the children, that slot keeps its default order.
        return indexOfChild(byDepth.getOrNull(drawingPosition)?.view).takeIf { it >= 0 } ?: drawingPosition
    }
}
