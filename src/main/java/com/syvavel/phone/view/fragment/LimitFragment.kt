/*
 * Shows the questionnaire list from the view model as cards, each with a live countdown, and
 * checks with the server before opening a questionnaire. onViewReady registers for EventBus,
 * builds the view model and starts the first fetch. Cards are only drawn when a
 * RefreshLimitFragmentEvent arrives on the main thread: that ends any pull-refresh animation,
 * restarts the timer and rebuilds the cards from vm.questionnaires. Each card's tag holds its
 * UserQuestionnaire, which the timer decrements in place, so the cards and the timer share that
 * state. EventBus registration in onViewReady is paired with unregistration in onDestroy.
 */
package com.syvavel.phone.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.FragmentLimitBinding
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.RefreshLimitFragmentEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.model.FetchUserQuestionnaireDto
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.User
import com.syvavel.phone.model.UserQuestionnaire
import com.syvavel.phone.utils.DateUtil
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.view.adapter.GetCashAdapter
import com.syvavel.phone.view.dialog.XinYuRuleDialog
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.LimitFragmentViewModel
import com.syvavel.tnwz.view.activity.SjdtActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LimitFragment : BaseFragment<FragmentLimitBinding>() {

    /**
     * True only between onResume and onPause.
     */
    var isActive = false
    var bgetRedPackage = false
    var hasRedPacketChecked = false
    var getCashAdapter: GetCashAdapter? = null

    /**
     * Read from the local database when the view is ready, and replaced by the cached user on each
     * LoginEvent.
     */
    var user: User? = null

    /**
     * Assigned in onViewReady, so the refresh listener, the timer and the event handlers must not
     * run before it.
     */
    lateinit var vm: LimitFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("LimitFragment onViewCreated")
    }

    override fun onInit() {

    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewReady() {
        EventBus.getDefault().register(this)

        user = DbManager.INSTANCE?.userInfo()
        binding!!.setLifecycleOwner(this)


        val viewModelFactory = LimitFragmentViewModel.ViewModelFactory(requireActivity().application)
        // The fragment is the ViewModelStore owner and the key is the class's simple name, so
        // later lookups in this fragment get the same instance back.
        val vi = ViewModelProvider(this, viewModelFactory).get(
            javaClass.simpleName, LimitFragmentViewModel::class.java
        )
        binding!!.vm = vi


        // Read back from the binding so that the field and the layout's data binding hold the same
        // view model.
        vm = binding!!.vm!!

        LogUtils.d("LimitFragment onViewCreated")

        binding!!.refresh.setPullUpEnable(false)
        binding!!.refresh.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                // The refetch waits 200 ms. The refresh animation is only stopped later, in
                // refreshLimitFragment.
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                    vm.fetchData()
                }, 200L)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {

            }

            // Load-more is refused here and also turned off with setPullUpEnable(false), so only
            // pull-down refresh works.
            override fun canOnLoadMore(): Boolean {
                return false
            }

            override fun canRefresh(): Boolean {
                return true
            }
        })

        vm.fetchData()

        binding!!.credit.setOnClickListener {
            showXyDialog()
        }
    }

    /**
     * Clears the container and inflates one card per questionnaire, so calling it again never
     * duplicates cards. For example, filled 3 and limited 10 give a limit text of "(3/10)".
     */
    fun addCategroyElement(data: List<UserQuestionnaire>) {
        binding!!.container.removeAllViews()
        for (questionnaire in data) {
            val q = layoutInflater.inflate(
                R.layout.category_item,
                null
            )
            val questId = q.findViewById<TextView>(R.id.quest_id)
            val questName = q.findViewById<TextView>(R.id.quest_name)
            val reward = q.findViewById<TextView>(R.id.reward)
            val time = q.findViewById<TextView>(R.id.time)
            val container = q.findViewById<TextView>(R.id.container)
            val limit = q.findViewById<TextView>(R.id.limit)
            questId.text = "Task-" + questionnaire.questionnaire_id
            questName.text = questionnaire.title
            reward.text = questionnaire.gold.toString() + "金币"
            limit.text = "(" + questionnaire.filled + "/" + questionnaire.limited + ")"
            time.setTextColor(requireActivity().resources.getColor(R.color.money_color))
            // remain is in milliseconds, because the timer subtracts 1000 from it each second.
            time.text = "剩余时间 : " +DateUtil.betweenHM(questionnaire.remain)
            // The timer finds each card's data through this tag, so every child of the container
            // must carry a UserQuestionnaire.
            q.tag = questionnaire
            q.setOnClickListener {
                // With no network, the request is skipped and only a toast is shown.
                if (!SystemUtils.isNetworkConnected(requireActivity())) {
                    ToastUtils.showToast(requireActivity(), "网络未连接")
                    return@setOnClickListener
                }

                val questionnaireServer = RetrofitManager.instance.create(
                    QuestionnaireService::class.java
                )
                val dto = FetchUserQuestionnaireDto()
                // This throws if DbManager.INSTANCE is null when a card is tapped.
                dto.user_id = DbManager.INSTANCE!!.dbUserId()
                dto.questionnaire_id = questionnaire.questionnaire_id
                questionnaireServer.hasFill(
                    dto
                ).subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({
                    it ->
                    // The reply may come after the user has left this screen.
                    if (!isAdded) return@subscribe
                    val result = JSONObject.parseObject(it, OutputResult::class.java)
                    // OK opens the questionnaire. A full quota opens the credit rule dialog
                    // together with a toast. Any other status shows the server's message.
                    if(result.status == Config.RESP.OK){
                        val intent = Intent(requireActivity(), SjdtActivity::class.java)
                        intent.putExtra("UserQuestionnaire", questionnaire as Serializable)
                        startActivity(intent)
                    }else if(result.status == Config.RESP.QUESTIONNAIRE_QUOTA_IS_FULL){
                        showXyDialog()
                        ToastUtils.showToast(requireActivity(), "配额不足，请" +
                                "提高信誉等级")
                    }else {
                        ToastUtils.showToast(requireActivity(), result.msg)
                    }
                }, {
                })
            }

            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The 20-unit margins are scaled by SystemUtils.getScaleSize for the current screen.
            lp.topMargin = SystemUtils.getScaleSize(requireActivity(), 20)
            lp.bottomMargin = SystemUtils.getScaleSize(requireActivity(), 20)
            binding!!.container.addView(q, lp)
        }
    }

    fun showXyDialog() {
        // Opened both by the credit button and by a full-quota reply. The callback passed to show
        // is empty.
        XinYuRuleDialog(
            requireActivity()
        ).show {

        }
    }

    /**
     * Only one Timer is kept. startTimer cancels and purges the previous one before scheduling a
     * new one.
     */
    var timer: Timer? = null

    // Counts down every item's remaining time each second and refetches once one expires
    fun startTimer() {
        synchronized(this) {
            timer?.cancel()
            timer?.purge()
            timer = null
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The tick hops to the UI thread because it changes views. If the fragment is
                    // detached, activity is null and the tick does nothing.
                    activity?.runOnUiThread {
                        var shouldRefresh = false
                        binding!!.container.children.forEach { it ->
                            val q = (it.tag as UserQuestionnaire)
                            val time = it.findViewById<TextView>(R.id.time)
                            // This changes the shared UserQuestionnaire object in place, so the
                            // decremented value is also visible through the data list the cards
                            // were built from.
                            q.remain -= 1000
                            time.text = "剩余时间 : " + DateUtil.betweenHM(q.remain)
                            // For example, a card with remain 3000 reaches 0 on the third tick,
                            // which triggers the refetch below.
                            if (q.remain <= 0) shouldRefresh = true
                        }

                        // The timer stops after one refetch, so several cards expiring together
                        // trigger only one fetch. It starts again when the next
                        // RefreshLimitFragmentEvent arrives.
                        if (shouldRefresh) {
                            vm.fetchData()
                            timer?.cancel()
                            timer?.purge()
                            timer = null
                        }
                    }
                }
            }, 1000L, 1000L)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the countdown so no later tick touches the binding after the fragment is
        // destroyed.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Delivered on the posting thread, with priority 1 among subscribers for this event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun userLogin(event: LoginEvent) {
        user = DbManager.INSTANCE!!.cacheUser
        LogUtils.d("MainFragment userLogin => " + user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun refreshLimitFragment(event: RefreshLimitFragmentEvent) {
        // Ends the pull-down animation started by a refresh, if one is showing.
        if (binding!!.refresh.isRefreshing) {
            binding!!.refresh.refreshFinish(0)
        }

        // The timer is started before the cards are built. Its first tick comes after 1000 ms, by
        // which time the container is filled again.
        startTimer()
        addCategroyElement(vm.questionnaires)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_limit
    }
}
