/*
 * Collects an authorization code and asks the user service for the matching user. On success it
 * clears all stored users, stores the returned one and posts a RefreshUserEvent. The constructor
 * builds the centered dialog once. show displays it, sets MicroTalk.dialogShowing and wires
 * confirm to postLogin with the field's current text. The dismiss listener clears that flag.
 * Unlike the invite dialog, this one closes after every response, whether it succeeds or fails.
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
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.UserService
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginCodeDialog(context: Context) {
    /**
     * This must be an Activity, because postLogin casts it before any check runs.
     */
    var context:Context = context
    lateinit var root:View
    var yaoqingma:EditText
    var confirm:View
    var dialogPlus:DialogPlus

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.login_code_dialog, null)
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
        confirm.setOnClickListener {
            postLogin(yaoqingma.text.toString())
        }
    }

    /**
     * The request sends the code argument, but the emptiness check reads the field again. A caller
     * passing some other string is therefore validated against the field, not against its own
     * argument.
     */
    fun postLogin(code:String):Unit{
        val input = yaoqingma.text.toString()
        val activity = this.context as Activity
        if(TextUtils.isEmpty(input)){
            ToastUtils.showToast(activity, "邀请码不能为空")
            return
        }
        MicroTalk.showProgress(activity)
        // No stored user id is sent; the user is looked up by the code alone.
        RetrofitManager.getInstance().create(UserService::class.java).requestUserInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    // Only the status is checked here, so resp.data goes to insertUser without a
                    // null test.
                    if(resp.status==Config.RESP.OK){
                        // Deleting first means the earlier user records are gone before the
                        // returned user is stored.
                        DbManager.INSTANCE!!.deleteAllUser()
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        EventBus.getDefault().post(RefreshUserEvent())
                        com.syvavel.phone.utils.ToastUtils.showToast(context, "登录成功")
                    }else{
                        com.syvavel.phone.utils.ToastUtils.showToast(context, "无效的授权码")
                    }
                    // The progress indicator closes and the dialog is dismissed on both outcomes,
                    // so after a rejected code the user must open the dialog again.
                    MicroTalk.closeProgress()
                    dialogPlus.dismiss()
                }, {
                    // Every error reaching this handler shows the same message as a rejected code,
                    // so a network failure looks like an invalid code.
                    com.syvavel.phone.utils.ToastUtils.showToast(context, "无效的授权码")
                    MicroTalk.closeProgress()
                    dialogPlus.dismiss()
                })
    }
}
