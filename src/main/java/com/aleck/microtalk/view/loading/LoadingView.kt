/*
 * Keeps three state views as its own children, a spinner, an empty text and an error text, beside
 * the content children from the layout, and shows one group at a time by visibility. current
 * records which group is chosen, so a child added later takes the visibility that choice gives.
 * The spinner is visible at first. show walks every child each time, so content added at any point
 * is switched along with the rest.
 */
package com.aleck.microtalk.view.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.aleck.microtalk.R

/**
 * Wraps a screen's content (its children in the layout) and shows either that content or a
 * loading, empty or error state in its place. It starts in the loading state.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val loading = ProgressBar(context)
    private val empty = stateText(R.string.microtalk_empty)
    private val error = stateText(R.string.microtalk_error)
    private val states = listOf<View>(loading, empty, error)
    /** The state shown, or null for the content. */
    private var current: View? = loading

    private fun stateText(text: Int) = TextView(context).apply { setText(text); gravity = Gravity.CENTER }

    init {
        for (state in states) {
            addView(state, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            state.visibility = if (state === current) View.VISIBLE else View.GONE
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Layout children arrive after init, while current is still the spinner, so they start
        // hidden until showContent is called.
        if (child !in states) child.visibility = if (current == null) View.VISIBLE else View.GONE
    }

    fun showLoading() = show(loading, false)

    /** animate fades the content in. */
    fun showContent(animate: Boolean) = show(null, animate)

    fun showEmpty(animate: Boolean) = show(empty, animate)

    fun showError(animate: Boolean) = show(error, animate)

    private fun show(state: View?, animate: Boolean) {
        current = state
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val visible = if (child in states) child === state else state == null
            child.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible && animate) {
                // Starts from fully transparent, so the 200 ms fade shows even when the view was
                // already visible.
                child.alpha = 0f
                child.animate().alpha(1f).setDuration(200).start()
            }
        }
    }
}
