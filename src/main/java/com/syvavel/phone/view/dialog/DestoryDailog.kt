/*
 * Shows a confirm/cancel sheet anchored to the bottom of the screen and reports which button was
 * tapped through a callback. Each call to show inflates and builds a new sheet. Each button passes
 * its Config.BUTTON code to the callback and then closes the sheet.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.aleck.microtalk.config.Config
import com.syvavel.phone.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class DestoryDailog {
    /**
     * The callback receives Config.BUTTON.CONFIRM or Config.BUTTON.CANCEL. A back press only
     * dismisses the sheet, so in that case the callback is never called.
     */
    fun show(context: Context, callback: (Int) -> Unit){
        val root = LayoutInflater.from(context).inflate(R.layout.destory_alert, null)
        val holder = ViewHolder(root)
        val dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth(RelativeLayout.LayoutParams.WRAP_CONTENT)//宽度
                .setBackgroundColorResId(R.color.microtalk_translate)//背景透明
                .setOnBackPressListener { dialogPlus -> dialogPlus!!.dismiss() }//按返回键取消
                .setOnDismissListener { _ -> }
                .setContentHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)//高度
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener { _, _, _, _ -> }
                .create()
        // The buttons are looked up on root, which is the same view given to the ViewHolder, so
        // the listeners attach to the views the sheet shows.
        val confirm =  root.findViewById<View>(R.id.confirm)
        val cancel = root.findViewById<View>(R.id.cancel)

        confirm.setOnClickListener {
            callback.invoke(Config.BUTTON.CONFIRM)
            dialogPlus.dismiss()
        }
        cancel.setOnClickListener {
            callback.invoke(Config.BUTTON.CANCEL)
            dialogPlus.dismiss()
        }

        dialogPlus.show()
    }
}
