/*
 * Collects an invite code and sends it with the stored user id to the invite service. On success
 * it stores the returned user and posts a RefreshUserEvent. The constructor inflates the layout
 * and builds the centered dialog once. show displays the dialog, sets the shared
 * MicroTalk.dialogShowing flag and wires confirm to postInvite. The dismiss listener clears that
 * flag, so every way of closing the dialog resets it. Responses are observed on the main thread,
 * so toasts and dismiss run there.
 */
package com.syvavel.phone.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.utils.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.InviteResp
import com.syvavel.phone.http.service.InviteService
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class InviteCodeDialog(context: Context) {
    /**
     * This must be an Activity, because postInvite casts it and the cast throws for any other
     * Context.
     */
    var context:Context = context
    lateinit var root:View
    var yaoqingma:EditText
    var confirm:View
    var dialogPlus:DialogPlus

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.invite_write_dialog, null)
        yaoqingma = view.findViewById<EditText>(R.id.yaoqingma)
        confirm = view.findViewById<View>(R.id.confirm)
        dialogPlus = DialogPlus.newDialog(this.context)
                .setContentHolder(ViewHolder(view))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((0.88f*SystemUtils.getScreenWidth(this.context)).toInt())
                .setContentHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { _ -> MicroTalk.dialogShowing = false }
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener { dialog, item, view, position -> }
                .create()
    }

    fun show():Unit{
        dialogPlus.show()
        MicroTalk.dialogShowing = true
        // Calling show again replaces this listener instead of adding a second one.
        confirm.setOnClickListener {
            postInvite()
        }
    }

    /**
     * Empty input is rejected before any request is sent. The dialog stays open after an unknown
     * code or a network failure so the user can retry; only an accepted code closes it.
     */
    fun postInvite():Unit{
        val code = yaoqingma.text.toString()
        val activity = this.context as Activity
        if(TextUtils.isEmpty(code)){
            ToastUtils.showToast(activity, "邀请码不能为空")
            return
        }
        MicroTalk.showProgress(activity)
        // DbManager.INSTANCE and its userId are force-unwrapped, so this throws if neither is set.
        RetrofitManager.getInstance().create(InviteService::class.java).invite(DbManager.INSTANCE!!.userId!!, yaoqingma.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MicroTalk.closeProgress()
                    val resp = JSONObject.parseObject(it, InviteResp::class.java)
                    // The code is accepted only when the status is OK and data is non-null; an OK
                    // status with no data gets the same toast as an unknown code.
                    if(resp.status==Config.RESP.OK && resp.data!=null){
                        ToastUtils.showToast(activity, "绑定成功")
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        EventBus.getDefault().post(RefreshUserEvent())
                        dialogPlus.dismiss()
                    } else {
                        ToastUtils.showToast(activity, "邀请码不存在")
                    }
                }, {
                    MicroTalk.closeProgress()
                    ToastUtils.showToast(activity, "请检查网络连接,并退出重试")
                })
    }
}
