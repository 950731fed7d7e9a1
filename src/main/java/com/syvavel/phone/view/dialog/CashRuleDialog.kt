/*
 * Builds the rules dialog once in the constructor and shows that same dialog on every show call.
 */
package com.syvavel.phone.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.syvavel.phone.R

/** The cash-out rules. */
class CashRuleDialog(context: Context) {
    private val dialog = Dialog(context)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cash_rule_dialog, null)
        // The confirm button only dismisses, and the dialog stays cancelable, so back closes it
        // too.
        view.findViewById<View>(R.id.confirm).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
    }

    fun show() {
        dialog.show()
    }
}
