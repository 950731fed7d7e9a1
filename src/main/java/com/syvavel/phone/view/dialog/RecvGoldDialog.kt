/*
 * Builds a centered, non-cancelable dialog that shows a gold reward and the current balance,
 * offers a rewarded video, and credits the reward after the video is watched. The init block
 * inflates the layout, binds the views, creates the DialogPlus and starts the looping rotation and
 * pulse animations; show() then wires the buttons, fills the texts and displays the dialog.
 * Pressing confirm calls showVedio, which loads a rewarded video ad and plays it once cached, and
 * the ad's reward callback calls getRewardByAddition. That method asks the server to credit the
 * reward and, on success, animates falling gold and the balance change. Every looping animator is
 * collected in animators so the dismiss listener can cancel them.
 */
package com.syvavel.phone.view.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.http.service.AccountService
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.AppApplication
import com.syvavel.phone.InterClickListener
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.ShowPresentEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.utils.AnimateUtils
import com.syvavel.phone.view.activity.MainActivity
import com.syvavel.phone.view.custom.JumpingSpan
import com.syvavel.taskGuide.utils.GoldEffectUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class RecvGoldDialog(context: Context) {
    var context: Context = context
    lateinit var dialogPlus: DialogPlus
    lateinit var root: View
    lateinit var gold: TextView
    lateinit var confirm: TextView
    lateinit var cancel: View
    lateinit var tipos: TextView
    lateinit var balance: TextView
    lateinit var remain: TextView
    lateinit var rotateView: View
    lateinit var goTask: View
    lateinit var adContainer: LinearLayout
    lateinit var curGoldIcon: View
    var step1Vedio: RewardVideoAD? = null
    var isPlayComplete = false
    // The endless animations of this dialog, ended when it is dismissed.
    var animators = ArrayList<ValueAnimator>()
    /**
     * Attaches one JumpingSpan per character of tv's current text to sbb, each covering [i, i+1).
     * The fourth argument is duration / (count * 2.4), so a 10-character text gives 1000 / 24,
     * truncated to 41. sbb must be at least as long as tv.text, because the span ranges come from
     * tv.text's length.
     */
    private fun buildWavingSpans(sbb: SpannableStringBuilder, tv: TextView): Array<JumpingSpan?> {
        var spans = arrayOfNulls<JumpingSpan>(tv.text.length)
        var duration = 1000
        var sp: JumpingSpan
        for (i in spans.indices) {
            sp =
                JumpingSpan(tv, duration, i, (duration / (spans.size * 2.4f)).toInt(), 0.65f)
            sbb.setSpan(sp, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans[i] = sp
        }
        return spans
    }

    /**
     * CycleInterpolator(1) turns the 1..maxScale range into one sine cycle per duration. With
     * maxScale 1.05 the scale swings between 0.95 and 1.05 once every 4000 ms, repeating forever.
     */
    fun runBounceInOut(v: View, maxScale: Float, duration: Int) {
        var valueAnimator = ValueAnimator.ofFloat(1F, maxScale)
        valueAnimator.setInterpolator(CycleInterpolator(1F))
        valueAnimator.setDuration(duration.toLong())
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE)
        // Registered so that the dismiss listener can cancel it; an infinite animator otherwise
        // keeps running after the dialog closes.
        animators.add(valueAnimator)
        //监听动画执行的过程,每次都会调用
        valueAnimator.addUpdateListener {
            //得到变化的值
            var value = it.getAnimatedValue() as Float
            v.scaleX = value
            v.scaleY = value
        }
        valueAnimator.start()
    }

     /**
      * Needs the views bound in init, and the goTask handler casts context to MainActivity.
      * Listeners are replaced on every call; currentBalance fills balance and reward fills gold.
      */
     fun show(currentBalance: Int, reward: Int) {
        confirm.setOnClickListener(object : InterClickListener() {
            override fun click(component: View?) {
                showVedio(reward, context as Activity)
            }

        })
        confirm.text = "立即观看领取"
        // The returned animator joins animators so that dismissal stops it too.
        animators.add(AnimateUtils.runBounceInOut(confirm, 1.1F, 4000))

        goTask.setOnClickListener {
            (context as MainActivity).setPage(3)
            dialogPlus.dismiss()
        }
        cancel.setOnClickListener {
            dialogPlus.dismiss()
        }
        // After 2000 ms, rebuilds remain's text as a spannable so each character waves. It reads
        // whatever text remain holds at that moment, which includes the text set synchronously
        // below.
        Scheduler.delay({
            var create = SpannableStringBuilder(remain.text.toString())

            buildWavingSpans(create, remain)
            remain.text = create
        }, 2000)
        // With 50000 as the threshold, a balance of 42000 puts 8000 into the message.
        if(currentBalance < 50000) {
            remain.text =
                "还需要" + (50000 - currentBalance) + "金币即可提现，请继续打字吧"
            remain.visibility = View.GONE
        }else{
            remain.visibility = View.GONE
        }
        dialogPlus.show()
        // Global flag, reset to false by the dismiss listener.
        MicroTalk.dialogShowing = true
        gold.text = "$reward"
        balance.text = "$currentBalance"
    }

    /**
     * Shows a progress indicator, then creates and loads a rewarded video ad; step1Vedio is
     * replaced on each call. The progress is closed by onADLoad or onError, and the same addition
     * is later passed to getRewardByAddition when the reward fires.
     */
    fun showVedio(addition: Int, activity: Activity) {
        LogUtils.d("showVedio start => $addition")

        MicroTalk.showProgress(activity)
        step1Vedio = RewardVideoAD(
            activity,
            Config.TECENT.TASK_GUIDE2,
            object : RewardVideoADListener {
                override fun onADLoad() {
                    LogUtils.d("showVedio onADLoad")
                    MicroTalk.closeProgress()
                }

                override fun onVideoCached() {
                    LogUtils.d("showVedio cached")
                    // Plays the ad only once its video is cached, not when the ad first loads.
                    step1Vedio!!.showAD()
                }

                override fun onADShow() {
                }

                override fun onADExpose() {
                }

                override fun onReward(map: MutableMap<String, Any>?) {
                    LogUtils.d("showVedio onReward")
                    getRewardByAddition(addition)
                }

                override fun onVideoComplete() {
                    AppApplication.injectCloseButton()
                }

                override fun onADClick() {
                }

                override fun onError(error: AdError?) {
                    // Logs the error message and code and closes the progress indicator; nothing
                    // is credited.
                    LogUtils.d("showVedio onError ${error!!.errorMsg},${error.errorCode}")
                    MicroTalk.closeProgress()
                }

                override fun onADClose() {
                }

            })
        step1Vedio?.loadAD()
    }

    /**
     * Returns before any progress indicator or request when addition is zero or negative. The
     * request is sent only when DbManager yields a non-null user id, and the response is handled
     * on the main thread.
     */
    fun getRewardByAddition(addition: Int) {
        var activity = context as Activity
        if(addition <= 0){
            return
        }
        MicroTalk.showProgress(activity)
        DbManager.INSTANCE!!.dbUserId()?.let {
            RetrofitManager.getInstance().create(
                AccountService::class.java
            )
                .getRewardByAddition(it, addition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    MicroTalk.closeProgress()
                    var getTypeAdditionResp = t.data
                    // Success needs both code 0 and non-null data; any other response only closes
                    // the progress indicator.
                    if (t.code == 0 && getTypeAdditionResp != null) {
                        //领取成功,更新当前金币数量, 当前必然处于主线程中, 可以直接操作界面逻辑
                        GoldEffectUtils
                            .runGoldFallAnima(context as Activity, curGoldIcon,
                                object : GoldEffectUtils.GoldEffectCallback {
                                    override fun onFinish() {
                                        // Starts only after the gold-fall animation finishes, and
                                        // uses the server's addition rather than the requested
                                        // one.
                                        GoldEffectUtils.runTextChangeAnimation(balance, getTypeAdditionResp.addition)
                                    }
                                })
                        // Rebinds confirm to a plain dismiss, so pressing it again after crediting
                        // cannot start another video.
                        confirm.setOnClickListener {
                            dialogPlus.dismiss()
                        }
                    }
                }, { value ->
                    MicroTalk.closeProgress()
                    // Failures are only logged; the dialog stays open.
                    value.message?.let {
                        LogUtils.d(it)
                    }
                })
        }
    }

    /**
     * Binds all views before show() can run. The content width is 88% of the screen width, so 1080
     * px gives 950.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recv_gold_dialog, null)
        confirm = view.findViewById(R.id.confirm)
        cancel = view.findViewById(R.id.cancel)
        gold = view.findViewById(R.id.gold)
        tipos = view.findViewById(R.id.tips)
        goTask = view.findViewById(R.id.task)
        rotateView = view.findViewById(R.id.rotate_view)
        balance = view.findViewById(R.id.cur_gold)
        remain = view.findViewById(R.id.remain)
        adContainer = view.findViewById(R.id.ad_container)
        curGoldIcon = view.findViewById(R.id.cur_gold_icon)
        dialogPlus = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(context)*0.88F).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setCancelable(false)
            .setOnDismissListener {
                // Stops every looping animation and clears the showing flag. ShowPresentEvent is
                // posted only while Config.isPresentShowed is false, and the flag is set first so
                // that later dismissals skip the post.
                animators.forEach { it.cancel() }
                MicroTalk.dialogShowing = false
                if(!Config.isPresentShowed){
                    Config.isPresentShowed = true
                    //通知显示
                    EventBus.getDefault().post(ShowPresentEvent())
                }
            }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    dialog: DialogPlus?,
                    item: Any?,
                    view: View?,
                    position: Int
                ) {
                }
            }).create()

        // Spins rotateView linearly from 0 to 359 degrees every 3000 ms, repeating forever.
        var valueAnimator = ValueAnimator.ofFloat(0F, 359F)
        valueAnimator.setDuration(3000)
        valueAnimator.setInterpolator(LinearInterpolator())
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE)
        valueAnimator.addUpdateListener {
            rotateView.rotation = it.animatedValue as Float
        }
        valueAnimator.start()
        animators.add(valueAnimator)
        // Also stored in animators through runBounceInOut, so dismissal cancels it.
        runBounceInOut(confirm, 1.05F, 4000)
    }

}
