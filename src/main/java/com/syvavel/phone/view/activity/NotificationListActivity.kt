/*
 * Shows a scrolling list of notifications held by a view model and keeps the list view in step
 * with it. onCreate obtains the view model, and initView then sets up an adapter, a list-change
 * callback that forwards changes to that adapter, a pull-up load-more handler and the title bar.
 * initView also requests the first page while a loading view is shown. Two EventBus handlers end
 * the pull gesture and switch the loading view to content, empty or error once results arrive. The
 * change callback is detached in onDestroy.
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
import com.syvavel.phone.databinding.ActivityNotificationListBinding
import com.syvavel.phone.event.NotificationFirstLoadedEvent
import com.syvavel.phone.event.NotificationListPullDoneEvent
import com.syvavel.phone.model.Notification
import com.syvavel.phone.view.adapter.NofiticationListAdapter
import com.syvavel.phone.view.adapter.SpacesItemDecoration
import com.syvavel.phone.view.refresh.PullToRefreshLayout
import com.syvavel.phone.viewmodel.NotificationListViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationListActivity : BaseActivity<ActivityNotificationListBinding>() {
    lateinit var answerlistAdapter: NofiticationListAdapter
    lateinit var vm: NotificationListViewModel
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>

    override fun getLayoutResId(): Int {
        return R.layout.activity_notification_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // Keyed by the class's simple name, so repeated requests from this owner return the stored
        // view model instead of building a new one through the factory.
        binding.vm = ViewModelProvider(
            this, NotificationListViewModel.ViewModelFactory(application)
        ).get(javaClass.simpleName, NotificationListViewModel::class.java)
        // Cached so later code need not unwrap the nullable binding property; the line above has
        // just set it.
        vm = binding.vm!!
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    fun initView(){
        // The adapter reads the view model's list directly, so it needs change notifications
        // rather than copies of the data.
        answerlistAdapter = NofiticationListAdapter(vm.notifications)
        binding.searchList.layoutManager = LinearLayoutManager(this)
        binding.searchList.addItemDecoration(
            SpacesItemDecoration(SystemUtils.getScaleSize(this, 20))
        )
        binding.searchList.adapter = answerlistAdapter
        // Removals are forwarded as an exact range, while insertions and item changes redraw the
        // whole list; whole-list changes and moves are ignored.
        listCallback = object:
            ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>() {
            override fun onItemRangeRemoved(sender: ObservableArrayList<Notification>, positionStart: Int, itemCount: Int) {
                answerlistAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onChanged(sender: ObservableArrayList<Notification>?) {

            }

            override fun onItemRangeInserted(sender: ObservableArrayList<Notification>, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeInserted $positionStart, $itemCount")
                answerlistAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<Notification>, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeChanged $positionStart")
                answerlistAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<Notification>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }
        }
        // With a null list nothing is attached, and the adapter then receives no change
        // notifications.
        vm.notifications?.addOnListChangedCallback(listCallback)

        // Only pulling up to load more is enabled; pull-down refresh is switched off here, and
        // canRefresh also reports false.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener{
            override fun canOnLoadMore(): Boolean = true

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                // The next page is requested after the delay of 1000 passed to Scheduler.delay,
                // and pullDone later ends the load-more gesture.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.getMessageList()
                },1000)
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {

            }

            override fun canRefresh(): Boolean = false

        })

        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("我的消息")
        // The first lambda closes the screen; the second does nothing.
        binding.titleview.setCLickListener({
            finish()
        },{

        })

        // The loading view stays up until loaded receives a NotificationFirstLoadedEvent.
        vm.getMessageList()
        binding.loadingView.showLoading()
    }

    // The view model outlives this screen, so the screen's callback leaves its list with it.
    override fun onDestroy() {
        super.onDestroy()
        vm.notifications?.removeOnListChangedCallback(listCallback)
    }

    /**
     * POSTING runs the handler on whichever thread posted the event, so the view calls below run
     * on that thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: NotificationListPullDoneEvent){
        // Ends whichever gesture is active, checking refresh first; if neither is active, the
        // event changes nothing.
        if (binding.refresh.isRefreshing){
            binding.refresh.refreshFinish(0)
        }else{
            if (binding.refresh.isLoading){
                binding.refresh.loadmoreFinish(0)
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun loaded(event: NotificationFirstLoadedEvent){
        // OK shows the list, NO_MORE shows the empty state, and any other status shows the error
        // state.
        if (event.status == Config.RESP.OK){
            binding.loadingView.showContent(true)
        }else if(event.status == Config.RESP.NO_MORE){
            binding.loadingView.showEmpty(true)
        }else{
            binding.loadingView.showError(true)
        }
    }
 }
