/*
 * Builds a full-width, centered red packet dialog around a Lottie animation, and shows a reward
 * amount when show receives one. The constructor inflates the layout, creates the DialogPlus and
 * configures the animation once. Every way of closing the dialog runs the caller's callback and
 * clears MicroTalk's dialog-showing flag. With no amount the animation plays. With an amount it
 * jumps to a fixed frame, shows the sum and calls requestUserInfo, which stores the fetched user
 * and broadcasts a RefreshUserEvent.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.R
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.utils.ToastUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * cancelable decides whether back press and outside taps may close the dialog. callback runs on
 * every dismissal, whichever view or key caused it.
 */
class RedPacketDialog(var context: Context, cancelable: Boolean, callback: () -> Unit) {

    lateinit var root : View
    lateinit var reward : TextView
    lateinit var anim: LottieAnimationView
    lateinit var dialogPlus: DialogPlus
    lateinit var watchLayout: View
    companion object {
        /**
         * Shared across all instances. This class only sets it to true, from the close button, and
         * never clears it.
         */
        var isClosed = false
    }

    init {
        val header = LayoutInflater.from(context).inflate(R.layout.red_packet_check_dialog, null)
        anim = header.findViewById(R.id.anim)
        reward = header.findViewById(R.id.reward)
        root = header.findViewById(R.id.main)
        watchLayout = header.findViewById(R.id.watch_layout)
        dialogPlus = DialogPlus.newDialog(this.context).setContentHolder(ViewHolder(header))
                .setOverlayBackgroundResource(R.color.microtalk_translucent).setCancelable(cancelable)
                .setContentWidth(SystemUtils.getScreenWidth(this.context)).setContentHeight(WRAP_CONTENT)
                .setBackgroundColorResId(R.color.microtalk_translate).setOnDismissListener(object : OnDismissListener{
                    override fun onDismiss(dialog: DialogPlus) {
                        callback()
                        MicroTalk.setDialogShowing(false)
                    }
                }).setGravity(Gravity.CENTER).setOnItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(
                        dialog: DialogPlus,
                        item: Any?,
                        view: View?,
                        position: Int
                    ) {
                    }
                })
                .create()
        // Assets are read from the lottie/ folder. The animation is drawn at double scale, plays
        // at 0.8 speed, and loop(false) makes it play only once.
        anim.setImageAssetsFolder("lottie/")
        anim.setAnimation("red_packet.json")
        anim.scaleX = 2f
        anim.scaleY = 2f
        anim.speed = 0.8f
        anim.loop(false)
        val closeBtn = header.findViewById<View>(R.id.close_btn)
        closeBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialogPlus.dismiss()
                isClosed = true
            }

        })
    }

    fun show(content: String?) {
        anim.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialogPlus.dismiss()
            }
        })

        // With non-empty content, a tap anywhere on the main view closes the dialog. With no
        // content, only the animation and the close button do, and one second later the watch
        // layout is shown if the SystemUtils market check returns true.
        if (!TextUtils.isEmpty(content)) {
            root.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialogPlus.dismiss()
                }
            })
        } else {
            Scheduler.delay({
                if(SystemUtils.isVivoMarket(context)){
                    watchLayout.visibility = View.VISIBLE

                }

             },1000)
        }
        dialogPlus.show()
        // This branch runs 400 ms after show, so the dialog is already on screen.
        Scheduler.delay({
            if (content == null || TextUtils.isEmpty(content)) {
                anim.playAnimation()
            } else {
                reward.visibility = View.VISIBLE
                // content is an integer count divided by 10000 and shown with one decimal, e.g.
                // "15000" gives 1.5 and "2345" gives 0.2. A non-numeric string makes toInt throw.
                reward.text = String.format("%.1f", content.toInt() / 10000f)
                anim.frame = 40
                ToastUtils.showToast(context,R.drawable.emoji_se,"恭喜获得新人奖励${reward.text}元")
                requestUserInfo()
            }
         },400)
        // The flag is raised after the delayed work is scheduled, and the dismiss listener lowers
        // it again.
        MicroTalk.setDialogShowing(true)


    }

    /**
     * Fetches the user on an IO thread. On the main thread it parses the JSON with fastjson,
     * inserts response.data through DbManager and posts a RefreshUserEvent so EventBus subscribers
     * reload the user. Failures are only logged, and the request is not retried.
     */
    fun requestUserInfo() {
        LogUtils.d("requestUserInf0 === start")
        val service = RetrofitManager.instance.create(UserService::class.java)
        service.requestUserInfo(DbManager.INSTANCE?.dbUserId()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(Consumer { data: String ->
            val response = JSONObject.parseObject(data, RequestUserInfoResp::class.java)
            LogUtils.d("requestUserInf0 === ${"结果 : " + response.data}")
            LogUtils.d("requestUserInf0 === ${"插入 : " + DbManager.INSTANCE?.insertUser(response.data)}")
            LogUtils.d("requestUserInf0 === ${DbManager.INSTANCE?.userInfo()}")
            EventBus.getDefault().post(RefreshUserEvent())
        }, Consumer { throwable: Throwable ->
            LogUtils.d("requestUserInfo === " + throwable.stackTrace)

        })
    }
}
