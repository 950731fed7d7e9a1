/*
 * An ImageView that passes its press-state changes to elasticPress before the normal press
 * handling.
 */
package com.syvavel.phone.view.elastic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shrinks a little while pressed and springs back; clicks as usual. */
class ElasticImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        // Only a real change starts the scale animation; a repeated call with the same state
        // leaves the running one alone.
        if (pressed != isPressed) elasticPress(this, pressed)
        super.setPressed(pressed)
    }
}
