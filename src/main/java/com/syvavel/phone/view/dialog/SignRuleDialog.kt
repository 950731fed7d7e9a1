/*
 * Shows a centered, cancelable rules dialog whose confirm view closes it and then runs an action
 * supplied by the caller. The dialog is built once in the constructor and may be shown repeatedly.
 * show raises MicroTalk's dialog-showing flag, and the dismiss listener lowers it however the
 * dialog closes.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

class SignRuleDialog(var context: Context) {
    lateinit var dialogPlus : DialogPlus
    lateinit var confirm: View
    lateinit var root: View

    init {
        val header = LayoutInflater.from(context).inflate(R.layout.dialog_sign_rule, null)
        confirm = header.findViewById(R.id.confirm)
        dialogPlus = DialogPlus.newDialog(this.context).setContentHolder(ViewHolder(header))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((0.88f * SystemUtils.getScreenWidth(this.context)).toInt())
            .setContentHeight(WRAP_CONTENT).setCancelable(true).setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener(object : OnDismissListener{
                override fun onDismiss(dialog: DialogPlus) {
                    MicroTalk.setDialogShowing(false)
                }
            }).setGravity(Gravity.CENTER)
            .setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(dialog: DialogPlus, item: Any?, view: View?, position: Int) {
                }
            }).create()
    }

    fun show(callback: () -> Unit) {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
        // The listener is reattached on each show, so only the latest callback runs. Closing by
        // back press or an outside tap skips the callback entirely.
        confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialogPlus.dismiss()
                callback.invoke()
            }
        })
    }
}
