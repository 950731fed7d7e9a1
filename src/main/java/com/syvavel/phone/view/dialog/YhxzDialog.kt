/*
 * Builds the agreement dialog once, with back turned off, and shows it on request. The agree
 * button is the one exit and hands control to onAgree.
 */
package com.syvavel.phone.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.syvavel.phone.R

/**
 * The user agreement and privacy notice shown on a first run; agreeing closes it and runs
 * onAgree. It can't be dismissed otherwise.
 */
class YhxzDialog(activity: Activity, onAgree: () -> Unit) {
    private val dialog = Dialog(activity)

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.yhxz_dialog, null)
        view.findViewById<android.view.View>(R.id.agree).setOnClickListener {
            // Dismissed before onAgree, so whatever onAgree starts isn't covered by this dialog.
            dialog.dismiss()
            onAgree()
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
    }

    fun show() {
        dialog.show()
    }
}
