/*
 * Builds a new dialog on each show call and writes the gold amount into it. Each button closes the
 * dialog and then runs its own callback. The dialog can't be cancelled, so the buttons are the way
 * out.
 */
package com.syvavel.phone.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syvavel.phone.R

/**
 * Shown when a questionnaire is answered: the gold it earns and two choices, to take it (by
 * watching a video) or to give it up.
 */
class AnswerFinishDialog(private val context: Context) {

    fun show(gold: Int, right: Int, wrong: Int, onConfirm: () -> Unit, onCancel: () -> Unit) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.answer_finish_dialog, null)
        view.findViewById<TextView>(R.id.gold).text = "+$gold 金币"
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // Dismissing before the callback lets the callback open another screen or dialog
            // without this one left on top.
            dialog.dismiss()
            onConfirm()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialog.setContentView(view)
        // Back and outside taps don't close it, so the user leaves only through a button and its
        // callback.
        dialog.setCancelable(false)
        dialog.show()
    }
}
