/*
 * A dialog that holds only a spinner. Build it through createDialog, which sets the content and
 * turns off cancelling by the back button; the plain constructor does neither.
 */
package com.aleck.microtalk.view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner that the user can't cancel; its owner dismisses it. */
class ProgressDialog(context: Context) : Dialog(context) {

    companion object {
        fun createDialog(context: Context): ProgressDialog {
            val dialog = ProgressDialog(context)
            dialog.setContentView(ProgressBar(context))
            dialog.setCancelable(false)
            return dialog
        }
    }
}
