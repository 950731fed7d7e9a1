/*
 * A FrameLayout that passes its press-state changes to elasticPress before the normal press
 * handling.
 */
package com.syvavel.phone.view.elastic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shrinks a little while pressed and springs back; clicks as usual. */
class ElasticFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        // Animates only on a real change, so repeated calls with the same state don't restart the
        // scale.
        if (pressed != isPressed) elasticPress(this, pressed)
        super.setPressed(pressed)
    }
}
