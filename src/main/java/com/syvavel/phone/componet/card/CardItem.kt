package com.syvavel.phone.componet.card

import android.view.View

/**
 * One card of an InfiniteCardView: its view, the adapter position it shows, and its zIndex
 * (smaller is nearer the front: cards are drawn from the largest zIndex to the smallest).
 */
class CardItem(val view: View, var adapterIndex: Int, var zIndex: Float)
