/*
 * Keeps at most one progress dialog at a time. showProgress closes any earlier dialog before it
 * shows a new one, and it does nothing for an activity that is null or already finishing.
 */
package com.aleck.microtalk.core

import android.app.Activity
import com.aleck.microtalk.view.dialog.ProgressDialog

/**
 * One progress dialog for the whole app, and the flag that tells whether one of the app's dialogs
 * is showing.
 */
object MicroTalk {
    /** A field, so that setDialogShowing and isDialogShowing below can be declared beside it. */
    @JvmField
    var dialogShowing = false

    private var progress: ProgressDialog? = null

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun isDialogShowing(): Boolean = dialogShowing

    fun showProgress(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        closeProgress()
        progress = ProgressDialog.createDialog(activity).apply { show() }
    }

    fun closeProgress() {
        progress?.let { if (it.isShowing) it.dismiss() }
        // The field is cleared even when the dialog was already hidden, so the next showProgress
        // starts fresh.
        progress = null
    }
}
