/*
 * Shows a bottom-anchored confirmation sheet, sized to its content, built with DialogPlus from the
 * quit_alert layout, and reports only a confirm choice back to the caller. Each call to show
 * inflates a fresh view and builds a new dialog, wires its two buttons and then displays it, so
 * nothing is kept between calls.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.aleck.microtalk.config.Config
import com.syvavel.phone.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnBackPressListener
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

class QuitDailog {

    /**
     * The callback fires at most once per dialog, and only with Config.BUTTON.CONFIRM. Closing by
     * back press or by the other button ends the dialog without calling it.
     */
    fun show(context: Context, callback: (int: Int) -> Unit) {
        val quitView = LayoutInflater.from(context).inflate(R.layout.quit_alert, null)
        val dialogPlus =
            DialogPlus.newDialog(context).setContentHolder(ViewHolder(quitView))
                .setOverlayBackgroundResource(R.color.microtalk_translucent).setContentWidth(WRAP_CONTENT)
                .setBackgroundColorResId(R.color.microtalk_translate)
                 .setOnBackPressListener(object : OnBackPressListener {
                     override fun onBackPressed(dialogPlus: DialogPlus) {
                         dialogPlus.dismiss()
                     }
                 }).setOnDismissListener(object : OnDismissListener {
                    override fun onDismiss(dialog: DialogPlus) {
                    }
                })
                .setContentHeight(WRAP_CONTENT).setGravity(Gravity.BOTTOM).setOnItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(
                        dialog: DialogPlus,
                        item: Any?,
                        view: View?,
                        position: Int
                    ) {
                    }
                }).create()
        // The local names do not match the ids: cancel holds the view with id confirm, which
        // reports the choice, and exit holds the view with id cancel, which only closes the
        // dialog.
        val cancel = quitView.findViewById<View>(R.id.confirm)
        val exit = quitView.findViewById<View>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The callback runs before dismiss is requested, so the caller acts while the
                // sheet is still showing.
                callback.invoke(Config.BUTTON.CONFIRM)
                dialogPlus.dismiss()
            }
        })

        exit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialogPlus.dismiss()
            }
        })

        dialogPlus.show()
    }
}
