/*
 * Shows a task screen with a seven-cell sign-in streak strip, two task lists, the coin balance and
 * rewarded-video flows, all redrawn from the view model and the user cached in DbManager. EventBus
 * drives most of it: TaskLoaded redraws both lists and ends a pull refresh, TaskFirstLoaded
 * switches the loading view, SignInfoLoaded rebuilds the streak strip, and reward and user events
 * redraw from the cache. onViewReady assigns the lateinit vm and registers the subscribers, and
 * onDestroy unregisters them. The network helpers subscribe on the io scheduler and run their
 * callbacks on the main thread, and only on success.
 */
package com.syvavel.phone.view.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.config.Config
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.eventbus.SignInfoLoaded
import com.aleck.microtalk.eventbus.TaskFirstLoaded
import com.aleck.microtalk.eventbus.TaskLoaded
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.InterClickListener
import com.syvavel.phone.R
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.FragmentTaskBinding
import com.syvavel.phone.event.GetRewardEvent
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.RefreshTaskEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.SignService
import com.syvavel.phone.http.service.TaskService
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.model.TaskModel
import com.syvavel.phone.model.User
import com.syvavel.phone.utils.AnimateUtils
import com.syvavel.phone.utils.DateUtil
import com.syvavel.phone.utils.ResourceUtils
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.view.activity.MainActivity
import com.syvavel.phone.view.activity.PackageActivity
import com.syvavel.phone.view.dialog.InviteCodeDialog
import com.syvavel.phone.view.dialog.SignRuleDialog
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.TaskViewModel
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every subscriber except userLogin runs on the main thread, so the view rebuilding methods they
 * call can touch views directly.
 */
class TaskFragment : BaseFragment<FragmentTaskBinding>() {

    /**
     * Assigned in onViewReady from the data-binding variable. Reading it earlier throws, because
     * it is lateinit.
     */
    lateinit var vm: TaskViewModel
    var isInit: Boolean = false
    /**
     * Snapshot of DbManager's cached user. initSignLayout reads it with !!, so signInfoLoaded
     * refreshes it before each rebuild of the strip.
     */
    var mUser: User? = null
    /**
     * Bounce on today's unsigned cell. initSignLayout cancels it and the two animators below
     * before each rebuild, so old loops do not keep running on reused views.
     */
    var curDayAnim: ValueAnimator? = null
    var transDayAnim: ValueAnimator? = null
    var maxDayAnim: ValueAnimator? = null

    /**
     * Shows the loading view, then starts the task and sign loads only when a cached user exists.
     * With no cached user it sets needRefresh and returns, and userLogin calls this method again
     * after a LoginEvent. vm is used only past the null check, so this path needs onViewReady to
     * have run first.
     */
    override fun onInit() {
        isInit = true
        binding!!.loaddingView.showLoading()
        if (DbManager.INSTANCE?.cacheUser == null) {
            needRefresh = true
            LogUtils.d("testing needRefresh => $needRefresh")
            return
        }
        mUser = DbManager.INSTANCE?.cacheUser
        LogUtils.d("testing needRefresh => ${DbManager.INSTANCE?.cacheUser}")
        vm.getTaskList()
        vm.getSignData()
        refreshGold()
        needRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every TaskLoaded, not once, so the gold animation is restarted and the refresh
     * listener replaced each time a task list arrives.
     */
    fun initView() {
        mUser = DbManager.INSTANCE?.cacheUser
        binding!!.gold.apply {
            imageAssetsFolder = "lottie/"
            setAnimation("gold.json")
            setSpeed(0.8f)
            scaleX = 1.5f
            scaleY = 1.5f
            loop(true)
            playAnimation()
        }
        // Only pull-down is active: pull-up is disabled and canOnLoadMore returns false. The
        // refresh spinner is stopped by taskLoaded when the new list arrives, not here.
        binding!!.refresh.apply {
            setPullUpEnable(false)
            setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
                override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                    // Waits 200 ms before reloading tasks and sign data. Completion comes back as
                    // TaskLoaded and SignInfoLoaded events, not as a return value.
                    Scheduler.delay({
                        LogUtils.d("pull => onRefresh")
                        vm.getTaskList()
                        vm.getSignData()
                    }, 200)
                }

                override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

                }

                override fun canOnLoadMore(): Boolean {
                    return false
                }

                override fun canRefresh(): Boolean {
                    return true
                }
            })
        }
    }


    /**
     * The view model is keyed by the class's simple name. Setting it on the binding first lets the
     * layout's bindings see it, and vm is then read back from the binding.
     */
    override fun onViewReady() {
        isInit = true
        binding!!.lifecycleOwner = this
        binding!!.vm = ViewModelProvider(
            this, TaskViewModel.ViewModelFactory(
                requireActivity().application
            )
        ).get(javaClass.simpleName, TaskViewModel::class.java)
        vm = binding!!.vm!!
        // Registration has to happen before any load result is posted, or that event would not
        // reach this fragment. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_task
    }


    /**
     * Reads the cached user directly rather than mUser, so it reflects whatever requestUserInfo
     * last inserted into DbManager.
     */
    fun refreshGold() {
        val user = DbManager.INSTANCE?.cacheUser
        binding!!.curGold.text = "金币:" + user!!.balance
    }

    /**
     * Set by onInit when no cached user exists yet. userLogin checks it to decide whether to start
     * the loads.
     */
    var needRefresh = false

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun taskLoaded(event: TaskLoaded) {
        initView()
        refreshAchiLayout()
        refreshDayLayout()
        binding?.let {
            // A pull refresh is ended only through this event. The load-more branch cannot be
            // reached while pull-up stays disabled.
            if (it.refresh.isRefreshing) {
                it.refresh.refreshFinish(0)
            } else {
                if (it.refresh.isLoading) {
                    it.refresh.loadmoreFinish(0)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * requestUserInfo posts this event after it stores the fresh user, so the lists and gold are
     * redrawn before that helper's own callback runs.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun refreshUser(event: RefreshUserEvent) {
        LogUtils.d("refreshUser task => ")
        refreshAll()
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun taskFirstLoaded(event: TaskFirstLoaded) {
        // The 200 ms delay and the binding?.let guard mean the state change is skipped if the view
        // is gone by then. OK shows the content, NO_MORE shows the empty state, and any other
        // status shows the error state.
        Scheduler.delay({
            binding?.let { binding ->
                if (event.status == Config.RESP.OK) {
                    binding.loaddingView.showContent(true)
                } else if (event.status == Config.RESP.NO_MORE) {
                    binding.loaddingView.showEmpty(true)
                } else {
                    binding.loaddingView.showError(true)
                }
            }
        }, 200)
    }

    /**
     * Redraws from the current vm lists and the cached user, then shows the reward amount that the
     * event carries.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun getReward(event: GetRewardEvent) {
        refreshAll()
        ToastUtils.showToast(requireActivity(), "获得金币：${event.reward}")
    }

    /**
     * Reloads only the task list. The redraw happens later, when TaskLoaded arrives.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshTaskEvent) {
        vm.getTaskList()
    }


    fun refreshAll() {
        refreshAchiLayout()
        refreshDayLayout()
        refreshGold()
    }

    /**
     * The user is re-read here because initSignLayout derives every cell from mUser.continue_sign
     * together with vm.has_sign.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun signInfoLoaded(event: SignInfoLoaded) {
        mUser = DbManager.INSTANCE?.cacheUser
        initSignLayout()
    }

    /**
     * Uses POSTING, unlike the other subscribers, so onInit runs on whichever thread posted the
     * LoginEvent.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {
        if (needRefresh) {
            onInit()
            // If onInit returned early again because the cache was still empty, it set needRefresh
            // to true, and this line clears it. A later LoginEvent would then not call onInit.
            needRefresh = false
        }
    }


    /**
     * These three lists hold the seven day cells in order, index 0 being the first day. They are
     * looked up once and reused on every rebuild.
     */
    var mSignLayout: ArrayList<View> = ArrayList()
    var mSignTextVIew = ArrayList<TextView>()
    var mSignImageView = ArrayList<ImageView>()
    /**
     * Rebuilds the streak strip from mUser.continue_sign, vm.has_sign and vm.signRecords. It marks
     * the signed days, highlights today when unsigned, moves the bubble over that cell and writes
     * the tip line with two coloured spans.
     */
    private fun initSignLayout() {
        transDayAnim?.let {
            it.cancel()
            transDayAnim = null
        }
        curDayAnim?.let {
            it.cancel()
            curDayAnim = null
        }
        maxDayAnim?.let {
            it.cancel()
            maxDayAnim = null
        }
        // Hidden on every rebuild and shown again only for today's cell when it is unsigned, so
        // the bubble never stays over an old position.
        binding!!.bb1Layout.visibility = View.GONE
        // Views are found by runtime-built ids day_layout_1..7, day_text_1..7 and day_image_1..7.
        // Each of those ids must exist in the layout, or findViewById returns null into the lists.
        if (mSignLayout.isEmpty()) {
            for (i in 0..6) {
                mSignLayout.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            java.lang.String.format("day_layout_%d", i + 1)
                        )
                    )
                )
                mSignTextVIew.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            java.lang.String.format("day_text_%d", i + 1)
                        )
                    )
                )
                mSignImageView.add(
                    binding!!.taskRoot.findViewById(
                        ResourceUtils.getId(
                            requireActivity(),
                            java.lang.String.format("day_image_%d", i + 1)
                        )
                    )
                )
            }
        }


        // continuedays is both how many cells are marked as signed and the index of today's cell.
        // For example continue_sign 3 marks cells 0 to 2, and cell 3 is today; continue_sign 7
        // gives 0, so nothing is marked and the counter reads 0/7.
        val continuedays: Int = mUser!!.continue_sign % 7
        // Kotlin's % keeps the dividend's sign, so continue_sign 0 gives days -1.
        var days = (mUser!!.continue_sign - 1) % 7
        val data = Date()
        // Sets the date of cell 0, the first day of the streak. With continue_sign 3 and today
        // signed, it goes back 2 days, so cell 2 is today. Unsigned, it goes back 3 days, so cells
        // 0 to 2 are the past three days and cell 3 is today. With continue_sign 0 and unsigned,
        // it goes back 0 days, so cell 0 is today.
        data.time = data.time - (if (vm.has_sign != 1) days + 1 else days) * 1000 * 60 * 60 * 24L
        LogUtils.d("initSignLayout => ,continuedays = $continuedays has_sign = ${vm.has_sign}")
        for (i in 0..6) {
            val textView = mSignTextVIew[i]
            val image = mSignImageView[i]
            val layout = mSignLayout[i]

            // The seventh cell gets its own selector image. The others share the regular one.
            if (i == 6) {
                image.setImageResource(R.drawable.sign_gold_serven_selector)
            } else {
                image.setImageResource(R.drawable.sign_gold_selector)
            }
            LogUtils.d("xxxx = ${image.x},obj = $image")

            binding!!.signAlready.text = "已签到 $continuedays/7 天"
            textView.setTextSize(10f)
            image.setOnClickListener(null)

            // Signed cells show the reward recorded for that cell's date. getGoldByDate returns an
            // empty string when no record matches, leaving only the suffix.
            if (i < continuedays) {
                /**
                 * 已签到
                 */
                image.setSelected(true)
                textView.setTextColor(Color.parseColor("#ff6432"))
                textView.text = "${getGoldByDate(data)}金币"
                textView.setTextSize(10f)
            } else if (i == continuedays) {
                // The unsigned-today cell gets the red packet image, a bounce, the bubble and a
                // click that opens the sign rule dialog. If today is already signed, the cell only
                // gets the plain selector image and stays unselected.
                if (vm.has_sign == 0) {
                    /**
                     * 未签到
                     */
                    image.setImageResource(R.drawable.hongbao)
                    image.setSelected(false)
                    textView.text = "${i + 1}天"
                    textView.setTextColor(Color.parseColor("#000000"))

                    curDayAnim = AnimateUtils.runBounceInOut(image, 1.05f, 2000)


                    binding!!.bb1Layout.visibility = View.VISIBLE
                    binding!!.bb1Layout.scaleY = 1f

                    val layoutParams = binding!!.bb1Layout.layoutParams as
                            FrameLayout.LayoutParams
                    // layout.x is the cell's position in its parent, so the bubble lines up with
                    // today's cell plus a scaled 14 offset. It depends on the strip already being
                    // laid out.
                    layoutParams.leftMargin = (layout.x + SystemUtils.getScaleSize(requireActivity(), 14)).toInt()

                    binding!!.bb1Layout.layoutParams = layoutParams

                    LogUtils.d("leftMargin = ${layoutParams.leftMargin} i = $i, x = ${layout.x}")
                    transDayAnim =
                        AnimateUtils.runTranslateBounce(
                            binding!!.bb1Layout,
                            SystemUtils.getScaleSize(requireActivity(), 5),
                            3000
                        )
                    // This is the only cell with a click listener. All others were cleared with
                    // setOnClickListener(null) above, so listeners do not linger from an earlier
                    // rebuild.
                    image.setOnClickListener {
                        showSignRule()
                    }
                } else {
                    image.setImageResource(R.drawable.sign_gold_selector)
                }
            } else {
                /**
                 * 未签到
                 */
                image.setSelected(false)
                textView.setTextColor(Color.parseColor("#000000"))
                textView.text = "${i + 1}天"
            }
            // Moves the date forward one day per cell, so cell i stands for the start date plus i
            // days.
            data.time = data.time + 1000 * 60 * 60 * 24L

            // The seventh cell bounces whenever it is unselected, which happens when fewer than
            // seven days are marked, even if it is not today's cell.
            if (i == 6 && !image.isSelected()) {
                maxDayAnim = AnimateUtils.runBounceInOut(image, 1.05f, 2000)
            }
        }

        var continue_days = "" + mUser!!.continue_sign
        var percent: String =
            "${
                getSignRankPercent(
                    mUser!!.continue_sign
                )
            }" + "%"
        // The fixed prefix is seven characters long and the text between the number and the
        // percent is five. The span offsets below depend on those lengths.
        var tipStr = "您已经连续签到$continue_days" + "天,击败了" + percent + "的用户"
        var builder: SpannableStringBuilder = SpannableStringBuilder(
            tipStr
        )
        var span = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // Colours the streak count. For example, continue_sign 12 covers characters 7 to 9 of the
        // text.
        builder.setSpan(span, 7, mUser!!.continue_sign.toString().length + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var span2 = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // For example, continue_sign 12 gives percentStart 7 + 2 + 5 = 14. The percent is
        // getSignRankPercent(12) = 24, and "24%" spans 14 to 17.
        var percentStart = 7 + continue_days.length + 5
        builder.setSpan(span2, percentStart, percentStart + percent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tipText.text = builder
    }

    /**
     * Holds the current rewarded-video ad, for both the sign video and the task video, so that
     * onVideoCached can show the ad it belongs to.
     */
    var signVedio: RewardVideoAD? = null

    /**
     * Loads the sign rewarded video behind a progress dialog. The ad is shown as soon as it is
     * cached. The server-side verification options carry the user id.
     */
    fun showSignVedio() {
        // The progress dialog is closed by onADLoad or onError. If neither callback fires, it
        // stays open.
        MicroTalk.showProgress(requireActivity())
        signVedio = RewardVideoAD(
            requireActivity(),
            com.syvavel.phone.config.Config.TECENT.SIGN_VEDIO,
            object : RewardVideoADListener {
                override fun onADLoad() {
                    LogUtils.d("showVedio onADLoad")
                    MicroTalk.closeProgress()
                }


                // Showing the ad here makes the video start as soon as caching completes. The user
                // takes no further step.
                override fun onVideoCached() {
                    LogUtils.d("showVedio cached")
                    signVedio!!.showAD()
                }

                override fun onADShow() {

                }

                override fun onADExpose() {

                }

                // The sign is posted 3 seconds after the reward callback; the user and sign data
                // are fetched again once it is in, as the ad may have closed before.
                override fun onReward(map: MutableMap<String, Any>?) {
                    LogUtils.d("showVedio onReward => ${map?.get("transId")}")
                    Scheduler.delay({
                        postSign {
                            ToastUtils.showToast(requireActivity(), "观看视频结束，恭喜获得金币奖励")
                            requestUserInfo {
                                vm.getSignData()
                                refreshGold()
                            }
                        }
                    }, 3000)
                }

                override fun onADClick() {

                }

                override fun onVideoComplete() {

                }

                // Whether or not a reward came, after 500 ms the user is fetched again and the
                // sign data and gold are reloaded, so the strip reflects any sign posted during
                // playback.
                override fun onADClose() {
                    Scheduler.delay({
                        /**
                         * 拉取用户信息
                         */
                        requestUserInfo {
                            vm.getSignData()
                            refreshGold()
                        }
                    }, 500)
                }

                // The progress dialog is closed and the error only logged. No retry happens and no
                // message is shown to the user.
                override fun onError(error: AdError?) {
                    LogUtils.d("showVedio onError ${error!!.errorMsg},${error.errorCode}")
                    MicroTalk.closeProgress()
                }
            }
        )

        // Sets the user id for server-side verification. It is read from mUser, which may still be
        // null here.
        signVedio?.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder()
                .setUserId(mUser?.user_id)
                .build()
        )
        signVedio?.loadAD()
    }


    /**
     * Works the same way as showSignVedio but uses the task video slot. The reward posts a task
     * completion for task 3 instead of a sign. It reuses the signVedio field, so starting one flow
     * replaces the other's reference.
     */
    fun showTaskRewardVedio() {
        MicroTalk.showProgress(requireActivity())
        signVedio = RewardVideoAD(
            requireActivity(),
            com.syvavel.phone.config.Config.TECENT.TASK_VEDIO,
            object : RewardVideoADListener {
                override fun onADLoad() {
                    LogUtils.d("showVedio onADLoad")
                    MicroTalk.closeProgress()
                }


                override fun onVideoCached() {
                    LogUtils.d("showVedio cached")
                    signVedio!!.showAD()
                }

                override fun onADShow() {
                    LogUtils.d("showVedio onADShow")
                }

                override fun onADExpose() {
                    LogUtils.d("showVedio onADExpose")

                }

                // Unlike the sign flow, the task completion is posted at once, with no delay.
                override fun onReward(map: MutableMap<String, Any>?) {
                    LogUtils.d("showVedio onReward => ${map?.get("transId")}")
                    postVedio {
                        ToastUtils.showToast(requireActivity(), "观看视频结束，恭喜获得金币奖励")
                    }
                }

                override fun onADClick() {

                }

                override fun onVideoComplete() {

                }

                // After the ad closes, the task list is reloaded instead of the sign data. The new
                // list reaches the screen through TaskLoaded.
                override fun onADClose() {
                    LogUtils.d("showVedio onADClose => ")
                    Scheduler.delay({
                        /**
                         * 拉取用户信息
                         */

                        requestUserInfo {
                            vm.getTaskList()
                            refreshGold()
                        }

                    }, 500)
                }

                override fun onError(error: AdError?) {
                    LogUtils.d("showVedio onError ${error!!.errorMsg},${error.errorCode}")
                    MicroTalk.closeProgress()
                }
            }
        )

        // The custom data names task 3, matching the task id that postVedio sends.
        signVedio?.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder()
                .setUserId(mUser?.user_id)
                .setCustomData("task_id=3")
                .build()
        )
        signVedio?.loadAD()
    }

    /**
     * Reports task 3 as done, passing the two further arguments as 0. On failure only the error is
     * logged, and the callback is skipped.
     */
    fun postVedio(callback: () -> Unit) {
        LogUtils.d("requestUserInf0 === start")
        val taskService = RetrofitManager.instance.create(TaskService::class.java)
        taskService.postTaskVedio(
            DbManager.INSTANCE!!.dbUserId()!!,
            3,
            0,
            0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn, so the callback can show a toast
                // or touch views.
                callback()
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            })
    }

    /**
     * Posts today's sign for the stored user id. The callback runs on the main thread and only on
     * success.
     */
    fun postSign(callback: () -> Unit) {
        LogUtils.d("requestUserInf0 === start")
        val signService = RetrofitManager.instance.create(SignService::class.java)
        signService.postSign(
            DbManager.INSTANCE!!.dbUserId()!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback()
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            })
    }

    /**
     * Fetches the user, stores it in DbManager, posts RefreshUserEvent and then runs the callback,
     * all on the main thread. If the request fails, nothing is stored and the callback is not run.
     */
    fun requestUserInfo(callback: () -> Unit) {
        LogUtils.d("requestUserInf0 === start")
        val userService = RetrofitManager.instance.create(UserService::class.java)
        userService.requestUserInfo(
            DbManager.INSTANCE?.dbUserId()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response is a JSON string that fastjson maps onto RequestUserInfoResp. Its
                // data field is the user that gets stored.
                val requestUserInfoResp: RequestUserInfoResp =
                    JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                LogUtils.d("requestUserInf0 === 结果 : ${requestUserInfoResp.data}")
                // The insert into DbManager is run while this log message is built. Removing or
                // rewriting this log call would stop the cached user from being updated.
                LogUtils.d(
                    "requestUserInf0 === 插入 : ${
                        DbManager.INSTANCE?.insertUser(
                            requestUserInfoResp.data
                        )
                    }"
                )
                LogUtils.d("requestUserInf0 === ${DbManager.INSTANCE?.userInfo()}")
                // This fragment also subscribes to the event, so refreshAll runs before the
                // callback below.
                EventBus.getDefault().post(RefreshUserEvent())
                callback()
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            })
    }

    /**
     * Maps a streak length to the percent of users beaten. Examples: 0 gives 0, 5 gives 10, 10
     * gives 13, 11 gives 23, 30 gives 33, 31 gives 41, 100 gives 55, 101 gives 65, and 430 or more
     * gives 98, the cap.
     */
    private fun getSignRankPercent(continue_sign: Int): Int {
        if (continue_sign == 0) {
            return 0
        } else if (continue_sign in 1..10) {
            return 8 + continue_sign / 2
        } else if (continue_sign in 11..30) {
            return 18 + continue_sign / 2
        } else if (continue_sign in 31..100) {
            return 35 + continue_sign / 5
        } else {
            return Math.min(98, 55 + continue_sign / 10)
        }
    }

    /**
     * Scans vm.signRecords linearly and returns the reward of the first record on the same day as
     * the date passed in. It returns an empty string when no record matches.
     */
    private fun getGoldByDate(data: Date): String {
        LogUtils.d("getCashRecordByDate size ${vm.signRecords.size}")
        for (signRecord in vm.signRecords) {
            LogUtils.d("getCashRecordByDate data = ${Date()}")
            if (DateUtil.sameDay(signRecord.date, data)) {
                return "${signRecord.reward}"
            }
        }
        return ""
    }

    /**
     * Ids 1 and 2 share an icon, as do 14 to 16, and 23 to 26 reuse the contest icon used by 4.
     * Any unlisted id, such as 10 or 22, falls to the default icon.
     */
    fun getIconByTaskId(task: TaskModel): Int {
        var taskId = task.taskId
        when (taskId) {
            1, 2 -> {
                return R.drawable.task_login
            }
            3 -> {
                // "观看一段视频";
                return R.drawable.task_video
            }
            4 -> {
                //"参与竞赛";
                return R.drawable.task_answer
            }
            5 -> {
                //"答题正确率";
                return R.drawable.task_zhengquelv3
            }
            6 -> {
                //"总正确率";
                return R.drawable.task_zhengquelv2
            }
            7 -> {
                // "  正确题目数";
                return R.drawable.task_right_rate
            }
            8 -> {
                // "  邀请一个好友";
                return R.drawable.task_invite
            }
            9 -> {
                //"和好友完成一次对抗";
                return R.drawable.task_haoyou2
            }
            11 -> {
                // "分享";
                return R.drawable.share_icon
            }
            14, 15, 16 -> {
                // "签到";
                return R.drawable.task_sign
            }
            18 -> {
                // "连续签到";
                return R.drawable.task_gold2
            }
            19 -> {
                // "连续签到";
                return R.drawable.task_gold3
            }
            20 -> {
                // "填写邀请码";
                return R.drawable.task_write_invite_code
            }
            21 -> {
                // "获得现金";
                return R.drawable.task_get_cash
            }
            17 -> {
                return R.drawable.task_gold
            }
            23 -> {
                return R.drawable.task_answer
            }
            24 -> {
                return R.drawable.task_answer
            }
            25 -> {
                return R.drawable.task_answer
            }
            26 -> {
                return R.drawable.task_answer
            }
            else -> {
                return R.drawable.statics_dati_icon
            }
        }
    }


    /**
     * Rebuilds the achievement rows from vm.achiTask. Each row's recv view keeps its bounce
     * animator in its tag, so the cancel pass below can stop it before the rows are removed.
     */
    fun refreshAchiLayout() {
        // The buttons' bounce animators end with the rows they belong to.
        binding!!.achiContainer.children.forEach { (it.findViewById<View>(R.id.recv).tag as? ValueAnimator)?.cancel() }
        binding!!.achiContainer.removeAllViews()
        LogUtils.d("refreshAchiLayout => ${vm.achiTask.size}")
        for (task in vm.achiTask) {
            val contentView = layoutInflater.inflate(R.layout.task_item, null)
            val title = contentView.findViewById<TextView>(R.id.title)
            val desc = contentView.findViewById<TextView>(R.id.desc)
            val icon = contentView.findViewById<ImageView>(R.id.icon)
            val reward = contentView.findViewById<TextView>(R.id.reward)
            val recv = contentView.findViewById<TextView>(R.id.recv)

            // A freshly inflated row normally has no tag. This check only matters if recv already
            // carries an animator.
            if (recv.tag != null) {
                (recv.tag as ValueAnimator).cancel()
                recv.tag = null
            }
            recv.setOnClickListener(null)

            var iconId: Int = getIconByTaskId(task)
            icon.setImageResource(iconId)

            title.text = task.taskName
            desc.text = task.des
            reward.text = "+${task.amount}"


            // State 0 means a reward can be claimed: red button, bounce and a click that claims
            // it. State 1 is done, with no click. State 2 is unfinished: the label comes from
            // dealUnfinishText and the click runs doTask. Any other state leaves the inflated
            // defaults.
            if (task.state == 0) {
                recv.text = "领奖励"
                recv.setBackgroundResource(R.drawable.round_conner_red)
                recv.setOnClickListener {
                    getReward(task)
                }
                val propertyValuesHolder =
                    AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                recv.tag = propertyValuesHolder
            } else if (task.state == 1) {
                recv.text = "已完成"
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (task.state == 2) {
                recv.text = dealUnfinishText(task)
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
                recv.setOnClickListener {
                    doTask(task)
                }
                // Only the video task bounces while unfinished, since doTask can complete it right
                // away by playing an ad.
                if (task.taskId == 3) {
                    val propertyValuesHolder =
                        AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                    recv.tag = propertyValuesHolder
                }
            }
            LogUtils.d("refreshAchiLayout => $task")
            binding!!.achiContainer.addView(contentView)
            binding!!.achiContainer.invalidate()
        }
    }

    /**
     * Builds the daily rows the same way as refreshAchiLayout, but adds a progress count to
     * multi-step titles. Its unfinished click goes through InterClickListener.
     */
    fun refreshDayLayout() {
        binding!!.dayContainer.children.forEach { (it.findViewById<View>(R.id.recv).tag as? ValueAnimator)?.cancel() }
        binding!!.dayContainer.removeAllViews()
        for (task in vm.dayTask) {
            val contentView = layoutInflater.inflate(R.layout.task_item, null)
            val title = contentView.findViewById<TextView>(R.id.title)
            val desc = contentView.findViewById<TextView>(R.id.desc)
            val icon = contentView.findViewById<ImageView>(R.id.icon)
            val reward = contentView.findViewById<TextView>(R.id.reward)
            val recv = contentView.findViewById<TextView>(R.id.recv)

            if (recv.tag != null) {
                (recv.tag as ValueAnimator).cancel()
                recv.tag = null
            }
            var iconId: Int = getIconByTaskId(task)
            icon.setImageResource(iconId)

            // Only tasks with a limit above 1 show progress. For example, finishCount 2 and limite
            // 5 give the name followed by (2/5).
            if (task.limite > 1) {
                title.text = task.taskName + "(${task.finishCount}/${task.limite})"
            } else {
                title.text = task.taskName
            }

            if (task.state == 0) {
                recv.text = "领奖励"
                recv.setBackgroundResource(R.drawable.round_conner_red)
                recv.setOnClickListener {
                    getReward(task)
                }
                val propertyValuesHolder =
                    AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                recv.tag = propertyValuesHolder
            } else if (task.state == 1) {
                recv.text = "已完成"
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (task.state == 2) {
                recv.text = dealUnfinishText(task)
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
                recv.setOnClickListener(object : InterClickListener() {
                    override fun click(component: View?) {
                        doTask(task)
                    }
                })
                // Unfinished video tasks also switch to the red background, so they look like a
                // claimable row.
                if (task.taskId == 3) {
                    recv.setBackgroundResource(R.drawable.round_conner_red)
                    val propertyValuesHolder =
                        AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                    recv.tag = propertyValuesHolder
                }
            }

            desc.text = task.des
            reward.text = "+${task.amount}"
            binding!!.dayContainer.addView(contentView)
            binding!!.dayContainer.invalidate()
        }
    }

    /**
     * Only the listed ids reach vm.getReward. Ids such as 2, 10, 11, 12 and 22 do nothing when
     * tapped.
     */
    fun getReward(task: TaskModel) {

        when (task.taskId) {
            1, 3, 4, 5, 6, 7, 8, 9, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26 -> {
                vm.getReward(task.taskId.toString())
            }
        }

    }

    /**
     * Routes an unfinished task's click. The video task plays an ad. Contest and friend tasks (4,
     * 8, 9, 23 to 25) switch MainActivity to page 0. The sign tasks open the sign rule dialog.
     * Unlisted ids, such as 5 to 7 or 26, do nothing.
     */
    fun doTask(task: TaskModel) {

        when (task.taskId) {
            3 -> {
                /**
                 * 看视频
                 */
                showTaskRewardVedio()
            }
            // Casts the context to MainActivity, so this fragment must be hosted by that activity
            // for these tasks.
            4, 8, 9 -> {
                (context as MainActivity).setPage(0)
            }
            14, 15, 16 -> {
                /**
                 * 签到
                 */
                if (vm.has_sign == 0) {
                    showSignRule()
                } else {
                    ToastUtils.showToast(requireActivity(), "已完成签到，继续加油哦")
                }
            }
            17, 18, 19 -> {
                /**
                 * 连续签到
                 */
                ToastUtils.showToast(requireActivity(), "还未达标，继续加油哦")
            }
            20 -> {
                /**
                 * 填写邀请码
                 */
                val cacheUser = DbManager.INSTANCE!!.cacheUser!!
                // The dialog opens only when the user has not entered an invite code yet.
                // Otherwise the tap does nothing.
                if (TextUtils.isEmpty(cacheUser.beInviteCode)) {
                    InviteCodeDialog(requireActivity()).show()
                }
            }
            21 -> {
                /**
                 * 获得现金
                 */
                startActivity(Intent(requireActivity(), PackageActivity::class.java))
            }
            23, 24, 25 -> {
                (context as MainActivity).setPage(0)
            }
        }

    }

    /**
     * The dialog's confirm action starts the sign video. The sign itself is posted only from that
     * video's reward callback.
     */
    fun showSignRule() {
        SignRuleDialog(requireActivity()).show {
            showSignVedio()
        }
    }

    /**
     * Chooses the button label for a state-2 row. Task 3 gets the same label as a claimable row,
     * task 20 gets its own, and the other listed ids share one.
     */
    fun dealUnfinishText(task: TaskModel): String {
        var text = ""
        val taskId = task.taskId

        when (taskId) {
            3 -> {
                // "观看一段视频";
                text = "领奖励"
            }
            4 -> {
                //"参与竞赛";
                text = "去完成"
            }
            5 -> {
                //"答题正确率";
                text = "去完成"
            }
            6 -> {
                //"总正确率";
                text = "去完成"
            }
            7 -> {
                // "  正确题目数";
                text = "去完成"
            }
            8 -> {
                // "  邀请一个好友";
                text = "去完成"
            }
            9 -> {
                //"和好友完成一次对抗";
                text = "去完成"
            }
            20 -> {
                // "填写邀请码";
                text = "去填写"
            }
            21 -> {
                // "获得现金";
                text = "去完成"
            }
            23 -> {
                text = "去完成"
            }
            24 -> {
                text = "去完成"
            }
            25 -> {
                text = "去完成"
            }
            else -> {
                // Ids with no case here, including the sign tasks 14 to 19 and task 26, get this
                // default label.
                text = "未完成"
            }
        }
        return text
    }


}
