/*
 * Shows a bottom-anchored confirm/cancel sheet built with DialogPlus from the logout_alert layout,
 * and reports the pressed button through a callback. Each call to show inflates a fresh view and
 * builds a new dialog, so nothing is kept between calls. Both buttons pass their Config.BUTTON
 * constant to the callback and then dismiss the sheet.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aleck.microtalk.config.Config
import com.syvavel.phone.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnBackPressListener
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

class LogoutDailog {
    fun show(context: Context, callback: (Int)->Unit) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.logout_alert, null)
        // The sheet wraps its content in both directions and sits at the bottom of the screen. The
        // dismiss and item-click listeners are empty, so a back press closes the sheet without
        // ever calling the callback.
        val dialog = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnBackPressListener(object: OnBackPressListener {
                override fun onBackPressed(dialogPlus: DialogPlus) {
                    dialogPlus.dismiss()
                }
            })
            .setOnDismissListener(object: OnDismissListener {
                override fun onDismiss(plus: DialogPlus?) {
                }
            })
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.BOTTOM)
            .setOnItemClickListener(object: OnItemClickListener {
                override fun onItemClick(plus: DialogPlus?, item: Any?, view: View?, position: Int) { }
            })
            .create()
        // The callback runs before dismiss, so the caller gets the choice while the sheet is still
        // on screen.
        view.findViewById<View>(R.id.confirm).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                callback(Config.BUTTON.CONFIRM)
                dialog.dismiss()
            }
        })
        // This mirrors confirm but passes Config.BUTTON.CANCEL, and that value is the only way the
        // caller can tell the two buttons apart.
        view.findViewById<View>(R.id.cancel).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                callback(Config.BUTTON.CANCEL)
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
