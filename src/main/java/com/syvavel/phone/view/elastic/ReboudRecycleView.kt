/*
 * Adds an overscroll drag to RecyclerView by moving the whole view with translationY. Moves past
 * an edge are taken here, everything else goes to the list, and lifting the finger animates the
 * offset back to zero. lastY carries the finger position from one move event to the next.
 */
package com.syvavel.phone.view.elastic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, while rebounce is enabled, follows the finger past its first or last item
 * by half the distance and springs back on release.
 */
class ReboudRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * When false the move branch never takes a drag, though a leftover offset still springs back
     * on release.
     */
    private var rebounceEnable = true
    /**
     * Raw screen Y, because translationY moves the view and local coordinates would shift with it.
     */
    private var lastY = 0f

    fun setRebounceEnable(enable: Boolean) {
        rebounceEnable = enable
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = e.rawY
            MotionEvent.ACTION_MOVE -> {
                // Example: a 40 px drag down at the top gives dy 40 and moves the view 20 px.
                val dy = e.rawY - lastY
                lastY = e.rawY
                val atEdge = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))
                // A non-zero offset keeps this branch active, so dragging back first shrinks the
                // offset instead of scrolling the list.
                if (rebounceEnable && (atEdge || translationY != 0f)) {
                    translationY += dy / 2
                    // Returning without super keeps the list from scrolling while it is displaced.
                    return true
                }
            }
            // The release still reaches super below, so the list's own fling and touch state
            // finish normally.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (translationY != 0f) animate().translationY(0f).setDuration(200).start()
        }
        return super.onTouchEvent(e)
    }
}
