/*
 * Shows a list of TargetModel items from an AnswerListViewModel in a RecyclerView inside a
 * pull-to-refresh layout. onCreate binds the view model before calling initView, because initView
 * reads vm.targetModels. A list-change callback passes changes in the observable list on to the
 * adapter. Pull-down is turned off and only load-more can start. Two EventBus subscriber methods
 * end the pull state when AnswerListPullDoneEvent arrives and switch the loading view to content,
 * empty or error when AnswerViewFirstLoadedEvent arrives.
 */
package com.syvavel.phone.view.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.databinding.ActivityAnswerListBinding
import com.syvavel.phone.event.AnswerListPullDoneEvent
import com.syvavel.phone.event.AnswerViewFirstLoadedEvent
import com.syvavel.phone.model.TargetModel
import com.syvavel.phone.view.adapter.AnswerListAdapter
import com.syvavel.phone.view.adapter.SpacesItemDecoration
import com.syvavel.phone.view.custom.CommonTitleView
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.AnswerListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerListActivity : BaseActivity<ActivityAnswerListBinding>() {

    lateinit var  data : List<TargetModel>
    lateinit var vm : AnswerListViewModel
    lateinit var answerlistAdapter: AnswerListAdapter
    override fun getLayoutResId(): Int {
        return R.layout.activity_answer_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The view model is stored under this class's simple name as its key, so the provider
        // returns the same instance for that key from this activity's store.
        binding.vm = ViewModelProvider(this, AnswerListViewModel.ViewModelFactory(this.application)).get(this::class.java.simpleName, AnswerListViewModel::class.java)
        // This must be set before initView runs, since the adapter and the list callback both come
        // from vm.targetModels.
        vm = binding.vm!!
        window.setEnterTransition(Slide(Gravity.RIGHT))
        window.setReturnTransition(Slide(Gravity.RIGHT))

        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }
    fun initView() {
        // The adapter gets the same observable list that the callback below watches, so the
        // positions it is notified about refer to that list.
        answerlistAdapter = AnswerListAdapter(vm.targetModels)

        binding.searchList?.layoutManager = LinearLayoutManager(this)
        binding.searchList?.addItemDecoration(SpacesItemDecoration(SystemUtils.getScaleSize(this, 20)))
        binding.searchList?.adapter = answerlistAdapter
        // The call is null-safe. If targetModels is null, no callback is registered and later
        // changes never reach the adapter.
        vm.targetModels?.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<TargetModel>>() {
            // Whole-list changes and moves are not passed on to the adapter.
            override fun onChanged(sender: ObservableArrayList<TargetModel>) {
            }

            // Removals keep their exact range, e.g. removing 2 items from index 3 notifies
            // positions 3 and 4.
            override fun onItemRangeRemoved(sender: ObservableArrayList<TargetModel>, positionStart: Int, itemCount: Int) {
                answerlistAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
            override fun onItemRangeMoved(sender: ObservableArrayList<TargetModel>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            }
            override fun onItemRangeInserted(sender: ObservableArrayList<TargetModel>, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeInserted " + positionStart + ", " + itemCount)
                // Inserts redraw the whole list instead of the given range. The range is only
                // logged.
                answerlistAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<TargetModel>, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeChanged " + positionStart)
                answerlistAdapter.notifyDataSetChanged()
            }
        })
        // Pull-down is disabled both here and by canRefresh returning false, so only load-more can
        // start.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener{
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // Load-more only logs after a 1000 ms delay. The loading state ends later in
                // pullDone, when AnswerListPullDoneEvent arrives.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                }, 1000)
            }

            override fun canRefresh(): Boolean {
                return false
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

        })


        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("打字记录")
        // The first listener closes the activity and the second does nothing.
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })
    }


    /**
     * Priority 1 delivers this before priority-0 subscribers of the same event on the same thread
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(answerListPullDoneEvent: AnswerListPullDoneEvent) {
       // Only one state is finished. Refresh is checked before loading, and if neither is active
       // the event has no effect.
       if (binding.refresh.isRefreshing()) {
           binding.refresh.refreshFinish(0)
       } else if (binding.refresh.isLoading) {
           binding.refresh.loadmoreFinish(0)
       }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun loaded(event: AnswerViewFirstLoadedEvent) {
        // OK shows the content and ENERGY_EMPTY shows the empty view. Any other status shows the
        // error view. Nothing happens if loadingView is null.
        if (event.status == Config.RESP.OK) {
            binding.loadingView?.showContent(true)
        } else if (event.status == Config.RESP.ENERGY_EMPTY) {
            binding.loadingView?.showEmpty(true)
        } else {
            binding.loadingView?.showError(true)
        }
    }

}
