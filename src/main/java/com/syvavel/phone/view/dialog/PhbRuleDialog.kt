/*
 * Builds a centred rule dialog from the phb_rule_dialog layout once per instance, and keeps the
 * global MicroTalk dialog-showing flag in step with it. The constructor inflates the layout and
 * creates the DialogPlus. show displays it and sets the flag to true, and the dismiss listener
 * sets it back to false.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

class PhbRuleDialog {

    lateinit var root: View
    lateinit var dialogPlus: DialogPlus
    var context: Context

    constructor(context: Context) {
        this.context = context
        val root = LayoutInflater.from(context)
            .inflate(R.layout.phb_rule_dialog, null)
        // The width is 88% of the screen width, truncated by toInt. On a screen 1080 px wide that
        // gives 1080 × 0.88 = 950.4, so 950 px. The dialog is cancelable, so the user can close it
        // without any button, and that close also goes through onDismiss.
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(ViewHolder(root))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener(object : OnDismissListener{
                override fun onDismiss(plus: DialogPlus?) {
                    MicroTalk.setDialogShowing(false)
                }
            })
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener(object: OnItemClickListener {
                override fun onItemClick(plus: DialogPlus?, item: Any?, view: View?, position: Int) { }
            })
            .create()
    }

    /**
     * The flag is set here and nowhere else, so building the dialog does not mark one as showing.
     * show can be called again on the same instance after dismissal.
     */
    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }

}
