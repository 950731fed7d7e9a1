/*
 * The same overscroll drag as the recycler version, but it moves the ScrollView's single child
 * instead of the ScrollView itself, and it is always on. Moves past an edge shift the child by
 * half the finger distance, and release animates it back.
 */
package com.syvavel.phone.view.elastic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView that follows the finger past its top or bottom by half the distance and springs
 * back on release.
 */
class ReboundScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var lastY = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With no child there is nothing to offset, so it behaves as a plain ScrollView.
        val child = getChildAt(0) ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                // Raw Y is used because the child's offset must not change the measured distance;
                // a 60 px drag up at the bottom moves the child 30 px up.
                val dy = ev.rawY - lastY
                lastY = ev.rawY
                val atEdge = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))
                // Once the child is displaced, moves in either direction adjust the offset before
                // the ScrollView scrolls again.
                if (atEdge || child.translationY != 0f) {
                    child.translationY += dy / 2
                    return true
                }
            }
            // The spring back runs on the child; the release then goes on to ScrollView's own
            // handling.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (child.translationY != 0f) child.animate().translationY(0f).setDuration(200).start()
        }
        return super.onTouchEvent(ev)
    }
}
