/*
 * A TextView that passes its press-state changes to elasticPress before the normal press handling.
 */
package com.syvavel.phone.view.elastic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shrinks a little while pressed and springs back; clicks as usual. */
class ElasticTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        // Starts the scale only when the pressed state actually changes, so repeated calls don't
        // restart it.
        if (pressed != isPressed) elasticPress(this, pressed)
        super.setPressed(pressed)
    }
}
