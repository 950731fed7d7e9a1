/*
 * Builds a centered modal that takes an account string from the zhanghao field and submits it to
 * the test-account login endpoint. The constructor inflates the layout and configures the
 * DialogPlus once. show() displays it, sets MicroTalk's dialog-showing flag and wires confirm to
 * postLogin(). postLogin() validates the input and sends the request on the io scheduler, handling
 * the reply on the main thread. On success it stores the user, posts RefreshUserEvent and
 * dismisses; each sent request ends by passing a status code to callback.
 */
package com.syvavel.phone.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.syvavel.phone.http.service.UserService
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

//测试账号登录
class TestAccountDialog(var context: Context, var callback:(Int)->Unit) {
    lateinit var root: View
    var confirm: View
    var zhanghao   : EditText

    var dialogPlus: DialogPlus

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.test_account_dialog, null)
        zhanghao    = view.findViewById(R.id.zhanghao)
        confirm     = view.findViewById(R.id.confirm)




        // Content width is 88% of the screen width: a 1080 px screen gives (1080 * 0.88).toInt() =
        // 950 px. Height wraps the content, and tapping outside cancels the dialog.
        dialogPlus = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener { MicroTalk.setDialogShowing(false) }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position -> }
            .create()


    }


    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
        // The listener is attached here, so confirm does nothing until show() has run; repeated
        // show() calls just replace it.
        confirm.setOnClickListener{
            postLogin()
        }

    }

    fun postLogin(){
        var zhanghao = zhanghao.text.toString()
        // Precondition: context must be an Activity, or this cast throws.
        var activity = context as Activity
        // Empty input is rejected before any progress view or request, and callback is not
        // invoked.
        if(TextUtils.isEmpty(zhanghao)){
            ToastUtils.showToast(activity, "账号不能为空")
            return
        }
        MicroTalk.showProgress(activity)

        RetrofitManager.instance.create(UserService::class.java).loginTestAccount(zhanghao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MicroTalk.closeProgress()
                    var auth_user = JSONObject.parseObject(it, InviteResp::class.java)

                    // Success needs both an OK status and non-null data. An OK status with null
                    // data shows the failure toast, yet callback still receives OK.
                    if(auth_user.status == Config.RESP.OK && auth_user.data != null) {
                        ToastUtils.showToast(activity, "登录成功")
                        // The user is stored before RefreshUserEvent is posted, so the record
                        // exists by the time the event is delivered.
                        DbManager.INSTANCE!!.insertUser(auth_user.data!!)
                        EventBus.getDefault()
                            .post(RefreshUserEvent())
                        dialogPlus.dismiss()
                    }
                    else {
                        ToastUtils.showToast(activity, "登录失败")
                    }
                    callback(auth_user.status)
                }, {
                    MicroTalk.closeProgress()
                    ToastUtils.showToast(activity, "登录失败")
                    // Request errors arrive here, and so do exceptions thrown inside the success
                    // handler, since RxJava routes them to onError. They report Config.RESP.ERROR
                    // instead of a server status.
                    callback(Config.RESP.ERROR)
                })
    }


}
