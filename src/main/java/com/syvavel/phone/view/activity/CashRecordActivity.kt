/*
 * Shows the signed-in user's cash records as a scrolling list that loads more pages when the user
 * pulls up. The list, its adapter and the loading view are driven by GetcashRecordViewModel: its
 * records list backs the adapter, and a change callback on that list refreshes the RecyclerView.
 * Paging and status go through the view model, whose fetchCashRecord runs once in initView and
 * again on each load-more gesture, and through two EventBus handlers. One handler closes the
 * pull-to-refresh spinner, and the other picks the content, empty or error view for the first
 * load.
 */
package com.syvavel.phone.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvavel.phone.model.GetCashRecord
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.databinding.ActivityCashRecordBinding
import com.syvavel.phone.event.AnswerListPullDoneEvent
import com.syvavel.phone.event.AnswerViewFirstLoadedEvent
import com.syvavel.phone.view.adapter.GetCashRecordAdapter
import com.syvavel.phone.view.adapter.SpacesItemDecoration
import com.syvavel.phone.view.custom.CommonTitleView
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.GetcashRecordViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashRecordActivity : BaseActivity<ActivityCashRecordBinding>() {
    lateinit var getcashrecordAdapter: GetCashRecordAdapter
    lateinit var vm: GetcashRecordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The view model is stored under the key of the activity's simple class name, so a
        // recreated activity gets back the same instance and its records.
        binding.vm =
            ViewModelProvider(
                this,
                GetcashRecordViewModel.ViewModelFactory(application)
            ).get(javaClass.simpleName, GetcashRecordViewModel::class.java)
        // vm must be assigned before initView runs, because initView reads vm.records and calls
        // vm.fetchCashRecord.
        vm = binding.vm!!
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cash_record
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        getcashrecordAdapter = GetCashRecordAdapter(vm.records)
        binding.searchList?.run { layoutManager = LinearLayoutManager(this@CashRecordActivity) }
        binding.searchList?.run {
            // The spacing comes from SystemUtils.getScaleSize applied to 20, and the decoration is
            // added once per initView call.
            val spaceSize = SystemUtils.getScaleSize(this@CashRecordActivity, 20)
            addItemDecoration(SpacesItemDecoration(spaceSize))
        }
        binding.searchList?.run {
            adapter = getcashrecordAdapter
        }

        // keep the adapter in sync with the record list
        vm.records?.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<GetCashRecord>>() {
            override fun onChanged(sender: ObservableArrayList<GetCashRecord>?) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<GetCashRecord>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeChanged $positionStart")
                getcashrecordAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<GetCashRecord>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeInserted $positionStart, $itemCount")
                getcashrecordAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<GetCashRecord>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<GetCashRecord>?,
                positionStart: Int,
                itemCount: Int
            ) {
                getcashrecordAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

        })

        // Pull-down is switched off and canRefresh returns false, so on this screen the layout
        // only acts on the pull-up gesture.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnRefreshListener {
            override fun canRefresh(): Boolean {
                return false
            }

            override fun onRefresh(view: PullToRefreshLayout?) {

            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun onLoadMore(view: PullToRefreshLayout?) {
                // The next page is requested only after a delay of 1000. The load-more spinner
                // keeps spinning until pullDone receives AnswerListPullDoneEvent.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchCashRecord()
                }, 1000)
            }
        })

        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("我的账单")
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })
        // The first fetch starts together with the loading indicator. The indicator is replaced
        // only when loaded receives AnswerViewFirstLoadedEvent.
        vm.fetchCashRecord()
        binding.loadingView.showLoading()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(event: AnswerListPullDoneEvent) {
        // At most one indicator is closed: an active refresh takes precedence over an active
        // load-more, and if neither is running the event does nothing.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(0)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun loaded(event: AnswerViewFirstLoadedEvent) {
        // OK shows the list, and NO_MORE on the first load shows the empty view. Any other status,
        // including an unknown one, falls through to the error view.
        when (event.status) {
            Config.RESP.OK -> {
                binding.loadingView.showContent(true)
            }
            Config.RESP.NO_MORE -> {
                binding.loadingView.showEmpty(true)
            }
            else -> {
                binding.loadingView.showError(true)
            }
        }
    }

}
