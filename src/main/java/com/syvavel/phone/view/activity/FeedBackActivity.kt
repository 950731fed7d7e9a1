/*
 * Lets the signed-in user send a feedback title and body to the server. After the view model and
 * window transitions are set up, initView wires the title bar and the confirm button. Confirm
 * checks that neither field is empty, then posts both fields with the user id through
 * FeedBackService on an IO thread. The reply is handled on the main thread, where success closes
 * the screen and a failure status shows the server's message.
 */
package com.syvavel.phone.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.ActivityFeedBackBinding
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.FeedbackResp
import com.syvavel.phone.http.service.FeedBackService
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.view.custom.CommonTitleView
import com.syvavel.phone.viewmodel.AnswerListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {
    lateinit var vm: AnswerListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm =
            ViewModelProvider(
                this,
                AnswerListViewModel.ViewModelFactory(application)
            ).get(javaClass.simpleName, AnswerListViewModel::class.java)
        vm = binding.vm!!
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // attachBaseContext runs before onCreate, so this flag is already false by the time
        // super.onCreate executes.
        needEventBus = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_feed_back
    }

    fun initView() {
        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("问题反馈")
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })
        binding.confirm.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("CheckResult")
            override fun onClick(v: View?) {
                // The title is checked before the content, so if both fields are empty only the
                // title toast appears; each failed check returns before any network call.
                val title = binding.feedTitle.text.toString()
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(this@FeedBackActivity, "标题不能为空")
                    return
                }
                val content = binding.feedContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this@FeedBackActivity, "内容不能为空")
                    return
                }
                RetrofitManager.instance
                    .create(FeedBackService::class.java)
                    .addFeedback(DbManager.INSTANCE!!.userId!!, title, content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The response arrives as a string and is parsed into FeedbackResp. The
                        // screen closes only when its status equals Config.RESP.OK; for any other
                        // status resp.msg is shown and the user can retry.
                        val resp = JSONObject.parseObject(it, FeedbackResp::class.java)
                        if (resp.status == Config.RESP.OK) {
                            ToastUtils.showToast(this@FeedBackActivity, "提交成功")
                            finish()
                        } else {
                            ToastUtils.showToast(this@FeedBackActivity, resp.msg)
                        }
                    }, {
                        // On a network or parsing error only the stack trace is logged; the user
                        // gets no toast and the screen stays open.
                        LogUtils.d("throwable => " + it.stackTrace.contentToString())
                    })

            }
        })
    }
}
