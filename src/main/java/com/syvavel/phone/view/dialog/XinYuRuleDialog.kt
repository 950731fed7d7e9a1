/*
 * Shows a centered dialog with the current user's level, reputation progress and quotas, filled
 * from a VIP info request before it appears. show() only starts fetchVipInfo(). That queries
 * VipService with the stored user id on the io scheduler, then on the main thread merges the reply
 * with DbManager's cached user. It writes the values into the inflated layout and only then shows
 * the dialog. Tapping the content dismisses it, and dismissal clears MicroTalk's dialog-showing
 * flag.
 */
package com.syvavel.phone.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.exception.ExceptionUtils
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.R
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.service.VipService
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.SelectVipDto
import com.syvavel.phone.model.VipInfo
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class XinYuRuleDialog(var context: Context) {
    lateinit var root: View
    /**
     * Kept as a field because fetchVipInfo() looks up its child views after the response arrives.
     */
    var view: View

    var dialogPlus: DialogPlus

    init {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_xinyu_rule, null)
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

        //点击内容区域关闭对话框
        view.setOnClickListener {
            dialogPlus.dismiss()
        }
    }


    fun fetchVipInfo() {
        RetrofitManager.instance.create(VipService::class.java).selectVipInfo(SelectVipDto().apply {
            // The request is keyed on the stored user's id, so a user must already be saved in
            // DbManager.
            user_id = DbManager.INSTANCE!!.dbUserId()!!
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            try {
                // The reply is parsed twice: first as an OutputResult envelope, then its data is
                // turned back into a string with toString() and parsed as VipInfo.
                val result = JSONObject.parseObject(it, OutputResult::class.java)
                val vipInfo = JSONObject.parseObject(result.data.toString(), VipInfo::class.java)
                val cacheUser = DbManager.INSTANCE!!.cacheUser

                val exp = view.findViewById<TextView>(R.id.exp)                //等级
                val increment = view.findViewById<TextView>(R.id.increment)
                val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)       //下一等级进度
                val cointoNext = view.findViewById<TextView>(R.id.cointoNext)  //还需多少信誉分升级

                val dailer_Quota = view.findViewById<TextView>(R.id.dailer_quota)     //拨号额度
                val limited_quota = view.findViewById<TextView>(R.id.limit_quota)      //群发额度
                val expExt = view.findViewById<TextView>(R.id.expExt)      //信誉分进度

                // Level and current quotas come from the cached user, while increment, percent and
                // totals come from the server reply.
                exp.text = cacheUser!!.level.toString()
                // An increment of 5 displays as "+ 5%".
                increment.text = "+ " + vipInfo.increment.toString() + "%"
                progressBar.progress = vipInfo.percent
                cointoNext.text = vipInfo.toNextPoint.toString() + "信誉分"

                // Each quota reads as cached value over server value, e.g. dailer_quota 3 and
                // dialerQuota 10 give "3/10".
                dailer_Quota.text = "${cacheUser.dailer_quota}/${vipInfo.dialerQuota}"
                limited_quota.text = "${cacheUser.limited_quota}/${vipInfo.limitedQuota}"

                // The denominator is the exp total that reaches the next level: exp 120 with
                // toNextPoint 30 shows "120/150".
                expExt.text = "${cacheUser.exp}/${cacheUser.exp + vipInfo.toNextPoint}"




                dialogPlus.show()
            } catch (e: Exception) {
                // Any parse or binding exception is only logged, so the dialog stays hidden.
                LogUtils.d("fetchVipInfo : ${ExceptionUtils.getStackTraceAsString(e)}")
            }
        }, {
            // Request errors only print a stack trace, with no message to the user.
            it.printStackTrace()  }
        )
    }


    /**
     * Display waits until fetchVipInfo() has bound the data, so each call issues a fresh request.
     */
    fun show(callback: () -> Unit) {
        fetchVipInfo()
    }


}
