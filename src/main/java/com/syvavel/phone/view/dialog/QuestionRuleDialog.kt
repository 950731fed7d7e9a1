/*
 * Shows a centred rule dialog from the question_rule layout, whose confirm view closes the dialog
 * and then runs an action supplied by the caller. The constructor inflates the layout, keeps the
 * confirm view and creates the DialogPlus. show displays the dialog, sets the MicroTalk
 * dialog-showing flag to true and binds the confirm click. The dismiss listener sets the flag back
 * to false.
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

class QuestionRuleDialog {
    lateinit var root: View
    var dialogPlus: DialogPlus
    var context: Context
    /**
     * This is looked up once in the constructor, so that show can rebind its click listener on
     * every call.
     */
    var confirm: View

    constructor(context: Context) {
        this.context = context
        val root = LayoutInflater.from(context)
            .inflate(R.layout.question_rule, null)
        this.confirm = root.findViewById(R.id.confirm)
        // The width is 88% of the screen width, truncated by toInt. On a screen 1080 px wide that
        // gives 950 px. Because the dialog is cancelable, the user can leave without pressing
        // confirm, and the callback then never runs.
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
     * Each call replaces the listener on the confirm view, so only the callback from the most
     * recent show runs when confirm is pressed.
     */
    fun show(callback: ()->Unit) {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
        confirm.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                dialogPlus.dismiss()
                callback()
            }
        })
    }

}
