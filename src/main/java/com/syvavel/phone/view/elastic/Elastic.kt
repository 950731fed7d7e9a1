/*
 * The press animation the elastic views share: scale to 92% on press and back to full size over
 * 120 ms.
 */
package com.syvavel.phone.view.elastic

import android.view.View

/** Shrinks the view a little while it is pressed and springs it back when released. */
internal fun elasticPress(view: View, pressed: Boolean) {
    val scale = if (pressed) 0.92f else 1f
    // A new scale animation on the same view replaces the running one, so a quick release springs
    // back from wherever the shrink had reached.
    view.animate().scaleX(scale).scaleY(scale).setDuration(120).start()
}
