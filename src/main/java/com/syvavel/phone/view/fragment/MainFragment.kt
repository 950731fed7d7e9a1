/*
 * Drives a home screen that shows a rotating card stack of cash-out records, four recommended
 * questionnaires and a full questionnaire list, and opens a questionnaire only after the server
 * confirms the user may still fill it. EventBus subscriptions are registered in onViewReady and
 * dropped in onDestroy. A RefreshMainFragmentEvent rebuilds both lists from the view model, and a
 * LoginEvent starts a one-second timer that triggers a single red-packet check. Red-packet events
 * open dialogs that lead to a rewarded video. Gift-guide steps play rewarded videos whose rewards
 * go to the server, which returns the updated user that is stored locally. checkPresent resets the
 * guide's progress once for each new whole week since account creation.
 */
package com.syvavel.phone.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.hutool.core.date.DateField

import co.mobiwise.materialintro.prefs.PreferencesManager

import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.database.ShareData
import com.aleck.microtalk.glide.RoundConerFactory
import com.aleck.microtalk.http.service.AccountService
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.syvavel.phone.AppApplication
import com.syvavel.phone.R
import com.syvavel.phone.componet.card.AnimationTransformer
import com.syvavel.phone.componet.card.CardItem
import com.syvavel.phone.componet.card.ZIndexTransformer
import com.syvavel.phone.componet.card.transformer.DefaultCommonTransformer
import com.syvavel.phone.componet.card.transformer.DefaultTransformerToBack
import com.syvavel.phone.componet.card.transformer.DefaultTransformerToFront
import com.syvavel.phone.componet.card.transformer.DefaultZIndexTransformerCommon
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.FragmentMainBinding
import com.syvavel.phone.event.GetRedPacketEvent
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.RefreshMainFragmentEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.event.ShowPresentEvent
import com.syvavel.phone.event.ShowRedPacketEvent
import com.syvavel.phone.event.ToastEvent
import com.syvavel.phone.http.RetrofitJsonConverterFactory
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.GetTypeAdditionResp
import com.syvavel.phone.http.service.CheckService
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.model.FetchUserQuestionnaireDto
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.User
import com.syvavel.phone.model.UserQuestionnaire
import com.syvavel.phone.utils.DateUtil
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.view.activity.PhbActivity
import com.syvavel.phone.view.adapter.GetCashAdapter
import com.syvavel.phone.view.dialog.RedPacketDialog
import com.syvavel.phone.view.dialog.XinYuRuleDialog
import com.syvavel.phone.view.elastic.ElasticImageView
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.MainFragmentViewModel
import com.syvavel.phone.wxapi.WxMain
import com.syvavel.taskGuide.utils.SHA256
import com.syvavel.taskGuide.utils.TaskGuide
import com.syvavel.taskGuide.utils.TaskGuideShareData
import com.syvavel.tnwz.view.activity.SjdtActivity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.text.ParseException
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.Throws

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

/**
 * Every method reads binding with !!, so each one assumes the fragment's view exists when it runs.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    /**
     * Assigned in onViewReady from the same instance that data binding uses. Because it is
     * lateinit, any handler that reads it before then throws.
     */
    lateinit var vm: MainFragmentViewModel

    /**
     * Null until it is loaded from DbManager. The gift click and the timer check both do nothing
     * while it is null, and userLogin, refreshUser and startGoldCount reload it.
     */
    var user: User? = null

    var handler = Handler()

    /**
     * Holds a toast that arrived while the fragment was paused. A later event overwrites it, so
     * only the latest pending message survives until onResume.
     */
    var toastEvent: ToastEvent? = null

    /**
     * Built once in onViewReady over vm.cashoutRecords and attached to the card stack again on
     * every refresh.
     */
    var getCashAdapter: GetCashAdapter? = null
    /**
     * Only ever set to true, by the timer tick, so the red-packet check runs at most once for each
     * fragment instance.
     */
    var hasRedPacketChecked = false
    /**
     * True between onResume and onPause. It decides whether toasts show at once and whether the
     * timer may run its check.
     */
    var isActive = false
    /**
     * Set by the claimed red-packet dialog's callback and otherwise only logged.
     */
    var bgetRedPackage = false
    /**
     * Kept in a field so that onVideoCached can call showAD on the same instance that was loaded.
     */
    var mTecentRewardAD: RewardVideoAD? = null
    /**
     * The repeating tick from startGoldCount. It is replaced on each call and cancelled once the
     * red-packet check has run.
     */
    var timer: Timer? = null
    var step1Vedio: RewardVideoAD? = null
    var step2Vedio: RewardVideoAD? = null
    var step1Rewarded = false
    var step2Rewarded = false

    /**
     * Runs checkPresent each time the view is created, so the weekly reset is checked on every
     * visit to this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("MainFragment onViewCreated")
        checkPresent()
    }

    override fun getLayoutRes() = R.layout.fragment_main

    override fun onInit() {
    }

    override fun onViewReady() {
        LogUtils.d("initView => onViewReady")
        // Paired with unregister in onDestroy. Until then, every @Subscribe method below receives
        // events.
        EventBus.getDefault().register(this)

        user = DbManager.INSTANCE?.userInfo()
        binding!!.lifecycleOwner = this
        // The view model is keyed by the class's simple name, so every lookup from this fragment's
        // ViewModelStore gets the same instance.
        binding!!.vm = ViewModelProvider(this, MainFragmentViewModel.ViewModelFactory(this.requireActivity().application)).get(javaClass.simpleName, MainFragmentViewModel::class.java)
        vm = binding!!.vm!!
        binding!!.presentBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null == user) {
                    return
                }
                // The callback receives the guide step the user chose, and dealPresent turns it
                // into a video or a share menu.
                TaskGuide.showPresent(requireActivity(), user!!.balance, 0, TaskGuide.NextStepCallback { step, progress ->
                    LogUtils.d("present callback => ${step},${progress}")
                    dealPresent(step)
                })
            }
        })

        // These defaults are replaced by style3 a few lines below, which sets its own interpolator
        // and transformers on the same card stack.
        binding!!.cashPublishCard.setAnimInterpolator(LinearInterpolator())
        binding!!.cashPublishCard.setTransformerToFront(DefaultTransformerToFront())
        binding!!.cashPublishCard.setTransformerToBack(DefaultTransformerToBack())
        binding!!.cashPublishCard.setZIndexTransformerToBack(DefaultZIndexTransformerCommon())

        getCashAdapter = GetCashAdapter(requireActivity(), vm.cashoutRecords)
        // The adapter wraps vm.cashoutRecords. refreshMainFragment attaches it again once data
        // arrives.
        binding!!.cashPublishCard.setAdapter(getCashAdapter)
        style3()

        if (DbManager.getInstance(requireActivity()).userInfo() == null) {
            binding!!.loadingview.showLoading()
        }
        binding!!.loadingview.showLoading()
        // The loading view stays up until userLogin calls showContent. A fetch that never leads to
        // a LoginEvent leaves it showing.
        vm.fetchData()
        // The button is hidden, but its click listener above stays attached.
        binding!!.presentBtn.visibility = View.GONE

        // The two rank buttons open PhbActivity in the same way and differ only in the "type"
        // extra, 0 here and 1 below.
        binding!!.expRank.setOnClickListener {
            val intent = Intent(requireActivity(), PhbActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        binding!!.goldRank.setOnClickListener {
            val intent = Intent(requireActivity(), PhbActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
    }

    /**
     * Shared by the credit button and by the quota-full reply of both questionnaire click
     * handlers. The dialog callback does nothing.
     */
    fun showXyDialog() {
        XinYuRuleDialog(requireActivity()).show() { }
    }

    @Throws(ParseException::class)
    fun addCategroyElement(data: List<UserQuestionnaire>) {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        binding!!.container.removeAllViews()
        for (questionnaire in data) {
            // The item is inflated with no parent, so its root layout params are dropped. The
            // LinearLayout params built below supply its width and margins.
            val item = layoutInflater.inflate(R.layout.category_item, null)
            val quest_id = item.findViewById<TextView>(R.id.quest_id)
            val quest_name = item.findViewById<TextView>(R.id.quest_name)
            val reward = item.findViewById<TextView>(R.id.reward)
            val time = item.findViewById<TextView>(R.id.time)
            val ks = item.findViewById<TextView>(R.id.ks)

            quest_id.text = "Task-${questionnaire.questionnaire_id}"
            quest_name.text = questionnaire.title
            reward.text = questionnaire.gold.toString() + "金币"
            // Type 0 shows the first 10 characters of create_time, so create_time must be at least
            // 10 characters long or substring throws. Types other than 0 and 1 keep the layout's
            // default time text.
            if (questionnaire.questionnaire_type == 0) {
                val dt = questionnaire.create_time.substring(0, 10)
                time.text = dt
            } else if (questionnaire.questionnaire_type == 1) {
                // end time = create time + remaining milliseconds
                val endtime = DateUtil.parseDatetime(questionnaire.create_time)
                // Worked example: a remain of 3600000 puts the end exactly one hour after the
                // parsed create_time.
                val et = cn.hutool.core.date.DateUtil.offset(endtime, DateField.MILLISECOND, questionnaire.remain)
                // The first 16 characters of create_time form the start, and the computed end is
                // formatted by DateUtil.formatDatetime.
                time.text = questionnaire.create_time.substring(0, 16) + " - " + DateUtil.formatDatetime(et)
            }


            item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Offline taps stop here with a toast and send no request.
                    if (!SystemUtils.isNetworkConnected(requireActivity())) {
                        ToastUtils.showToast(requireActivity(), "网络未连接")
                        return
                    }

                    val service = RetrofitManager.instance.create(QuestionnaireService::class.java)
                    val fetchUserQuestionnaireDto = FetchUserQuestionnaireDto()
                    // DbManager.INSTANCE must already exist, otherwise the !! throws inside the
                    // click handler.
                    fetchUserQuestionnaireDto.user_id = DbManager.INSTANCE!!.dbUserId()
                    fetchUserQuestionnaireDto.questionnaire_id = questionnaire.questionnaire_id
                    // The request runs on the IO scheduler and the reply is handled on the main
                    // thread, so the reply may touch views and start activities.
                    service.hasFill(fetchUserQuestionnaireDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { result ->
                                // The reply may come after the user has left this screen.
                                if (!isAdded) return@Consumer
                                // fastjson parses the raw reply string into OutputResult, and its
                                // status decides which of the three branches below runs.
                                val resultInfo = JSONObject.parseObject(result,
                                    OutputResult::class.java
                                )
                                if (resultInfo.status == Config.RESP.OK) {
                                    val intent = Intent(requireActivity(), SjdtActivity::class.java)
                                    // The cast makes UserQuestionnaire reach SjdtActivity as a
                                    // Serializable extra. If the class were not Serializable, the
                                    // cast would throw here.
                                    intent.putExtra("UserQuestionnaire", questionnaire as Serializable)
                                    startActivity(intent)
                                } else if (resultInfo.status == Config.RESP.QUESTIONNAIRE_QUOTA_IS_FULL) {
                                    ////提交超过问卷配额
                                    showXyDialog()
                                    // A full quota shows the credit rule dialog and a toast
                                    // together.
                                    ToastUtils.showToast(requireActivity(), "配额不足，请提高信誉等级")
                                } else {
                                    // Any other status shows the server's own msg.
                                    ToastUtils.showToast(requireActivity(), resultInfo.msg)
                                }
                            },
                            Consumer { error -> }
                        );
                }
            })

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Both margins are 20 scaled by SystemUtils.getScaleSize, so the spacing follows the
            // device's scaling.
            params.topMargin = SystemUtils.getScaleSize(requireActivity(), 20)
            params.bottomMargin = SystemUtils.getScaleSize(requireActivity(), 20)

            binding!!.container.addView(item, params)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showPresent(event: ShowPresentEvent) {
    }

    /**
     * Step 0 plays the first guide video, step 1 plays the second, and step 2 opens the share
     * menu. Any other step is ignored.
     */
    fun dealPresent(step: Int) {
        if (step == 0) {
            showStep1Vedio()
        } else if (step == 1) {
            showStep2Vedio()
        } else if (step == 2 ){
            //分享
            WxMain.initShareMenu(requireActivity(), null)
            // The share popup is anchored to this fragment's root view.
            WxMain.showMenuPopup(requireActivity(), binding!!.root)
        }
    }

    /**
     * Holds the card-rotation task so that the next refresh and onDestroy can cancel it. Without
     * it, each refresh would add another loop.
     */
    var cardLoop: Runnable? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the card rotation so that it no longer touches binding after the fragment is gone.
        cardLoop?.let { Scheduler.cancel(it) }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        if (toastEvent != null) {
            // Shows the toast held back while paused, then clears it so it appears only once.
            ToastUtils.showToast(requireActivity(), toastEvent!!.msg)
            toastEvent = null
        }
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Runs on the main thread because it touches the loading view. It loads the cached user,
     * starts the red-packet timer and replaces the loading state with content.
     */
    @Subscribe(priority = 1, sticky = false, threadMode = ThreadMode.MAIN)
    fun userLogin(event: LoginEvent) {
        user = DbManager.INSTANCE!!.cacheUser
        LogUtils.d("MainFragment userLogin => ${user}")
        startGoldCount()
        binding!!.loadingview.showContent(true)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showRedPacket(event: ShowRedPacketEvent) {
        // Only an event with bShow true opens a dialog.
        LogUtils.d("checkRedPacketTask recv => ${event.bShow},isClosed ${RedPacketDialog.isClosed}")
        if (event.bShow) {
            // The callback starts the reward video only if the dialog was not closed, so closing
            // the dialog skips both the video and the hint toast.
            RedPacketDialog(requireActivity(), false) {
                if (!RedPacketDialog.isClosed) {
                    showTecentVedio()
                    ToastUtils.showToast(requireActivity(), R.drawable.emoji_se ,"看完视频将获得1~10元现金红包")
                }
            }.show(null)
        }
    }


    /**
     * Synchronized on the fragment so that two calls cannot each start a timer. Any existing timer
     * is cancelled first, so repeated logins leave exactly one running.
     */
    fun startGoldCount() {
        synchronized(this@MainFragment) {
            user = DbManager.INSTANCE!!.cacheUser

            if (timer != null) {
                timer?.cancel()
                timer?.purge()
                timer = null
            }

            timer = Timer()
            // The first tick runs after 1000 ms and then every 1000 ms. Each tick hops to the UI
            // thread through activity, so a detached fragment with a null activity skips the tick.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        // The check needs a loaded user, no earlier check, and a registered
                        // account in DbManager. Until all three hold, the timer keeps ticking.
                        if (null != user && !hasRedPacketChecked && DbManager.INSTANCE!!.hasRegister()) {
                            // While a MicroTalk dialog is showing or the fragment is paused, the
                            // tick returns and retries a second later. For example, a dialog shown
                            // for 3 seconds delays the check to the first tick after it closes.
                            if (MicroTalk.isDialogShowing()) return@runOnUiThread
                            if (!isActive) return@runOnUiThread
                            vm.checkRedPacketTask()
                            // Setting the flag and cancelling the timer together ensure the check
                            // runs only once.
                            hasRedPacketChecked = true
                            if (null != timer) {
                                timer?.cancel()
                                timer?.purge()
                                timer = null
                            }
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun getRedPacket(event: GetRedPacketEvent) {
        // After a 300 ms delay, the claimed-packet dialog opens with the reward as text. Its
        // callback marks bgetRedPackage and calls showGuide when canShowGuide allows.
        Scheduler.delay({
            RedPacketDialog(requireActivity(), true, {
                LogUtils.d("getRedPackage = $bgetRedPackage")
                bgetRedPackage = true
                if (canShowGuide()) {
                    showGuide()
                }
            }).show(event.reward.toString())
        }, 300)
    }

    @Throws(ParseException::class)
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun refreshMainFragment(event: RefreshMainFragmentEvent) {

        // Attaching the same adapter again makes the card stack rebuild from the current records.
        binding!!.cashPublishCard.setAdapter(getCashAdapter)
        // One card loop at a time: the one from the refresh before ends here.
        cardLoop?.let { Scheduler.cancel(it) }
        // Brings card 1 to the front every 3000 ms, starting 3000 ms after the refresh, which
        // keeps the records rotating.
        cardLoop = Scheduler.delayLoop({
            binding!!.cashPublishCard.bringCardToFront(1)
        }, 3000, 3000)

        ///推荐问卷
        val items = arrayOf(binding!!.tuijian1, binding!!.tuijian2, binding!!.tuijian3, binding!!.tuijian4)
        // Indices run from 0 to 3 for the four slots, so vm.recommendQuestionnaires must hold at
        // least four entries or the lookup throws.
        for (i in 0..items.toMutableList().lastIndex) {
            val questionnaire = vm.recommendQuestionnaires[i]
            val tuijian_name = items[i].findViewById<TextView>(R.id.tuijian_name)
            tuijian_name.text = questionnaire.title

            // Each slot's image URL is the base URL plus the download path plus the questionnaire
            // id.
            val downloadUrl = Config.NETWORK.BASE_URL + "questionnaire/downloadQuestImage/" + questionnaire.questionnaire_id
            println("downloadUrl : $downloadUrl")
            // Glide is tied to this fragment's lifecycle, so the load stops when the fragment
            // does. The rounded-corner options shape the icon.
            Glide.with(this)
                .load(downloadUrl)
                .apply(RoundConerFactory.getRoundConnerOptions(requireContext()))
                .into(items[i].findViewById<ElasticImageView>(R.id.tuijian_icon))
            // Runs the same hasFill check as the list rows, but without the network check first.
            items[i].setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val service = RetrofitManager.instance.create(QuestionnaireService::class.java)
                    val fetchUserQuestionnaireDto = FetchUserQuestionnaireDto()
                    fetchUserQuestionnaireDto.user_id = DbManager.INSTANCE!!.dbUserId()
                    fetchUserQuestionnaireDto.questionnaire_id = questionnaire.questionnaire_id
                    service.hasFill(fetchUserQuestionnaireDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { result ->
                                // The reply may come after the user has left this screen.
                                if (!isAdded) return@Consumer
                                val resultInfo = JSONObject.parseObject(result,
                                    OutputResult::class.java
                                )
                                if (resultInfo.status == Config.RESP.OK) {
                                    val intent = Intent(requireActivity(), SjdtActivity::class.java)
                                    intent.putExtra("UserQuestionnaire", questionnaire as Serializable)
                                    startActivity(intent)
                                } else if (resultInfo.status == Config.RESP.QUESTIONNAIRE_QUOTA_IS_FULL) {
                                    ////提交超过问卷配额
                                    showXyDialog()
                                    ToastUtils.showToast(requireActivity(), "配额不足，请提高信誉等级")
                                } else {
                                    // Unlike the list rows, any status other than OK or quota-full
                                    // shows a fixed already-filled message instead of the server's
                                    // msg.
                                    ToastUtils.showToast(requireActivity(), "已填写过该问卷")
                                }
                            },
                            Consumer { error -> }
                        );
                }
            })
        }
        // The full list is rebuilt last, so a ParseException there leaves the card stack and the
        // recommendations already updated.
        addCategroyElement(vm.questionnaires)
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun toastEventCallback(event: ToastEvent) {
        LogUtils.d("eventBus toastEventCallback : ${event.msg}")
        // A toast shows at once only while resumed. Otherwise it waits for onResume, and a newer
        // event replaces any waiting one.
        if (isActive) {
            ToastUtils.showToast(requireActivity(), event.msg)
        } else {
            toastEvent = event
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun refreshUser(event: RefreshUserEvent) {
        user = DbManager.INSTANCE!!.cacheUser
        // The user!! here throws if the cached user is missing when the event arrives.
        LogUtils.d("refreshUser main => ${user!!.balance}")
    }

    /**
     * Builds its own Retrofit client against CHECK_URL. The time it fetches is only logged, and
     * the week count comes from the device clock through Date().
     */
    fun checkPresent() {
        LogUtils.d("checkPresent start:")
        Thread(Runnable {
            val builder = OkHttpClient.Builder()
                .writeTimeout(6000, TimeUnit.SECONDS)
                .readTimeout(6000, TimeUnit.SECONDS)
                .connectTimeout(6000, TimeUnit.SECONDS)
            val client = builder.build()
            val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(RetrofitJsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.NETWORK.CHECK_URL)
                .build()
            val checkService = retrofit.create(CheckService::class.java)
            checkService.getBeijingTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Reaching the cached user's create_time here needs both DbManager.INSTANCE
                    // and cacheUser to be non-null. If either is null, the !! throws and the error
                    // is not caught.
                    LogUtils.d("checkPresent : $it,create_time : ${DbManager.INSTANCE!!.cacheUser!!.create_time}")
                    try {
                        val create_time_date = DateUtil.str2Date(DbManager.INSTANCE!!.cacheUser!!.create_time)
                        // Stores how many weekly resets have already been applied. It defaults to
                        // 0 when nothing is stored.
                        val zhouqi = ShareData.getLong(Config.SHAREDATA.PRESENT_RESET_TIME, 0)
                        // number of whole weeks since the account was created
                        val jz_day = (cn.hutool.core.date.DateUtil.betweenDay(create_time_date, Date(), true) / 7).toInt()
                        LogUtils.d("checkPresent 周期: ${jz_day}")
                        // Only one reset is applied per call. With jz_day 5 and a stored 2, this
                        // call stores 3, and later calls catch up one week at a time.
                        if (jz_day > zhouqi) {
                            LogUtils.d("checkPresent reset:")
                            ShareData.putLong(Config.SHAREDATA.PRESENT_RESET_TIME, zhouqi+1)
                            // Both the guide step and its progress go back to 0, so the guide
                            // starts again from its first step.
                            TaskGuideShareData.putInt("task_guide_step", 0)
                            TaskGuideShareData.putInt("task_guide_step_progress", 0)
                        } else {
                            LogUtils.d("checkPresent nothing todo")
                        }
                    } catch (e: Exception) {
                        // A create_time that cannot be parsed is caught here. It is logged, and
                        // both stored values stay unchanged.
                        LogUtils.d("checkPresent exception = $e")
                    }
                }, Consumer {})
        }).start()
    }

    /**
     * Returns true until PreferencesManager records the intro with id "7" as displayed.
     */
    fun canShowGuide(): Boolean {
        val manager = PreferencesManager(context)
        return !manager.isDisplayed("7")
    }

    fun showGuide() {
    }

    /**
     * Shows a progress indicator while the ad loads. The indicator closes when the video is
     * cached, which is also when the ad is shown, or when loading fails.
     */
    fun showTecentVedio () {
        LogUtils.d("showTecentVedio start")
        MicroTalk.showProgress(requireActivity())
                mTecentRewardAD = RewardVideoAD(requireActivity(), Config.TECENT.TASK_VEDIO, object : RewardVideoADListener {
                    override fun onADShow() {

                    }

                    override fun onADExpose() {

                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        // Completing the reward triggers vm.getRedPacketTask.
                        vm.getRedPacketTask()
                    }

                    override fun onADClick() {

                    }

                    override fun onVideoComplete() {
                        // When the video finishes, AppApplication.injectCloseButton is called. The
                        // second-step video does the same.
                        AppApplication.injectCloseButton()
                    }

                    override fun onADClose() {

                    }

                    override fun onError(error: AdError?) {
                        MicroTalk.closeProgress()
                        // Assumes the SDK passes a non-null error, because error!! throws
                        // otherwise.
                        LogUtils.d("showTecentVedio error = ${error!!.errorCode},${error.errorMsg}")
                    }

                    override fun onADLoad() {
                        LogUtils.d("showTecentVedio loaded")
                    }

                    override fun onVideoCached() {
                        MicroTalk.closeProgress()
                        LogUtils.d("showTecentVedio onVideoCached")
                        mTecentRewardAD!!.showAD()
                    }

                })
                mTecentRewardAD?.loadAD()
    }

    /**
     * Unlike the other videos, the progress indicator closes on onADLoad. The ad shows once the
     * video is cached.
     */
    fun showStep1Vedio () {
        MicroTalk.showProgress(requireActivity())
        step1Vedio = RewardVideoAD(requireActivity(), Config.TECENT.TASK_GUIDE1, object : RewardVideoADListener{
            override fun onADClose() {

            }

            override fun onADLoad() {
                LogUtils.d("showVedio onADLoad")
                MicroTalk.closeProgress()
            }

            override fun onVideoCached() {
                LogUtils.d("showVedio cached")
                step1Vedio!!.showAD()
            }

            override fun onADShow() {

            }

            override fun onReward(map: MutableMap<String, Any>?) {
                LogUtils.d("showVedio onReward")
                // The same 2000 is added to the local guide progress and sent to the server
                // through getStepByReward.
                TaskGuide.addStep(2000)
                getStepByReward(2000)
            }

            override fun onADExpose() {

            }

            override fun onADClick() {

            }

            override fun onVideoComplete() {
                AppApplication.injectCloseButton()
            }

            override fun onError(error: AdError?) {
                LogUtils.d("showVedio onError ${error!!.errorMsg},${error!!.errorCode}")
                MicroTalk.closeProgress()
            }

        })

        step1Vedio?.loadAD()
    }

    fun showStep2Vedio () {
        MicroTalk.showProgress(requireActivity())

        val ids = arrayListOf<String>(Config.TECENT.TASK_GUIDE2, Config.TECENT.TASK_GUIDE1, Config.TECENT.TASK_VEDIO)
        // Math.random() times 3 lies in the range from 0 up to but not including 3, so toInt picks
        // index 0, 1 or 2 with equal chance and never 3.
        var i = (Math.random() * ids.size).toInt()
        step2Vedio = RewardVideoAD(requireActivity(), ids[i], object : RewardVideoADListener{
            override fun onADShow() {
                // This step's reward comes from install tracking started when the ad shows, not
                // from onReward. Each tracked callback adds 5000 locally and on the server.
                TaskGuide.startTrackInstall(object : TaskGuide.TrackListener { //track install
                    override fun onTrackCallback(url: String) {
                        TaskGuide.addStep(5000)
                        getStepByReward(5000)
                    }
                })
            }

            override fun onADExpose() {

            }

            override fun onReward(map: MutableMap<String, Any>?) {

            }

            override fun onADClick() {

            }

            override fun onVideoComplete() {
                AppApplication.injectCloseButton()
            }

            override fun onADClose() {
                LogUtils.d("showVedio onADClose ")
            }

            override fun onError(error: AdError?) {
                MicroTalk.closeProgress()
            }

            override fun onADLoad() {

            }

            override fun onVideoCached() {
                MicroTalk.closeProgress()
                step2Vedio?.showAD()
            }
        })
        step2Vedio?.loadAD()
    }

    fun getStepByReward(addition: Int) {
        val userId = DbManager.INSTANCE!!.dbUserId()
        // The signed text is userId, the addition and a fixed suffix joined as strings, so a
        // userId of "42" with 2000 begins "422000". The sign is computed before the null check
        // below.
        val sign = SHA256.getSHA256(userId + addition + "SIGN_SALT_PLACEHOLDER")
        // A null userId sends nothing, and no local state changes.
        if (null != userId) {
            val service = RetrofitManager.instance.create(AccountService::class.java)
            service.getStepReward(userId, addition, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val resp = JSONObject.parseObject(it, GetTypeAdditionResp::class.java)
                    LogUtils.d("getRewardByAddition result ${resp.status == Config.RESP.OK}")
                    if (resp.status == Config.RESP.OK) {
                        // Deleting before inserting keeps exactly one stored user, the one the
                        // server just returned.
                        DbManager.INSTANCE!!.deleteAllUser()
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        // refreshUser receives this event and reloads the user field from the
                        // cache.
                        EventBus.getDefault().post(RefreshUserEvent())
                        LogUtils.d("refreshEvent send")
                    }
                },Consumer {

                })
        }
    }


    /**
     * Configures the card stack so it cannot be clicked, uses animation type 2, and uses custom
     * back and z-order transforms. It also sets up pull-to-refresh and the credit button.
     */
    private fun style3() {

        //设置是否可以点击
        binding!!.cashPublishCard.setClickable(false)
        //设置切换动画
        binding!!.cashPublishCard.setAnimType(2)

        //设置切换动画速度
        binding!!.cashPublishCard.setAnimInterpolator(OvershootInterpolator(-8f))
        binding!!.cashPublishCard.setTransformerToFront(DefaultCommonTransformer())
        binding!!.cashPublishCard.setTransformerToBack(object : AnimationTransformer {
            override fun transformAnimation(
                view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int
            ) {
                // Worked example: a card moving from position 1 to 0 scales from 0.7 at fraction 0
                // to 0.8 at fraction 1. A card moving from 0 to 2 shrinks from 0.8 to 0.6.
                val scale = 0.8f - fromPosition * 0.1f + 0.1f * fraction * (fromPosition - toPosition)
                view.scaleX = scale
                view.scaleY = scale
                // The card slides out to 0.75 card widths and turns to -22.5 degrees at the
                // halfway point, then returns. Both halves give equal values at fraction 0.5, so
                // the motion has no jump.
                if (fraction < 0.5) {
                    view.translationX = cardWidth * fraction * 1.5f
                    view.rotationY = -45 * fraction
                } else {
                    view.translationX = cardWidth * 1.5f * (1f - fraction)
                    view.rotationY = -45 * (1 - fraction)
                }
            }

            override fun transformInterpolatedAnimation(
                view: View, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int
            ) {

                val scale = 0.8f - fromPosition * 0.1f + 0.1f * fraction * (fromPosition - toPosition)
                // Smaller, deeper cards are lifted by half their lost height plus 2% of the card
                // width per position. For example, position 1 at fraction 0 has scale 0.7 and
                // moves up by 0.05 of the height plus 0.02 of the width.
                val translationY = -cardHeight * (0.8f - scale) * 0.5f - cardWidth * (fromPosition * 0.02f - fraction * 0.02f * (fromPosition - toPosition))
                view.translationY = translationY
            }
        })
        binding!!.cashPublishCard.setZIndexTransformerToBack(object : ZIndexTransformer {
            override fun transformAnimation(
                card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int
            ) {
                // The z-order switches from the old position to the new one at the halfway point,
                // which is the same moment the slide reverses. Each position adds 0.01 above a
                // base of 1.
                if (fraction < 0.5f) {
                    card.zIndex = 1 + fromPosition * 0.01f
                } else {
                    card.zIndex = 1 + toPosition * 0.01f
                }
            }

            override fun transformInterpolatedAnimation(
                card: CardItem, fraction: Float, cardWidth: Int, cardHeight: Int, fromPosition: Int, toPosition: Int
            ) {
            }
        })
        // Pulling up is disabled and onRefresh only closes the header after 200 ms. Fresh data
        // comes through RefreshMainFragmentEvent.
        binding!!.refresh.setPullUpEnable(false)
        binding!!.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun canOnLoadMore(): Boolean {
                return false
            }

            override fun canRefresh(): Boolean {
                return true
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {

            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                Scheduler.delay({
                    binding!!.refresh.refreshFinish(0)
                }, 200L)
            }
        })
        // Tapping the credit area opens the same rule dialog shown when a questionnaire's quota is
        // full.
        binding!!.credit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showXyDialog()
            }
        })

        binding!!.credit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showXyDialog()
            }
        })
    }
}
