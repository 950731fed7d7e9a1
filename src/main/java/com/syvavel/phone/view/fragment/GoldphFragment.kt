/*
 * Loads and shows a ranking list. onViewReady registers for events, gets a DtphViewModel keyed by
 * this class's simple name and builds the adapter over vm.users. onInit shows the loading view and
 * asks the view model to fetch. The result comes back as a DtphEvent on the main thread, which
 * refreshes the list and picks the loading view's state.
 */
package com.syvavel.phone.view.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.databinding.DtphFragmentBinding
import com.syvavel.phone.event.DtphEvent
import com.syvavel.phone.view.adapter.DtphAdapter
import com.syvavel.phone.viewmodel.DtphViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The gold ranking (RankService.fetchGoldRank) of PhbActivity.
 */
class GoldphFragment : BaseFragment<DtphFragmentBinding>() {
    lateinit var vm: DtphViewModel
    lateinit var adapter: DtphAdapter

    override fun getLayoutRes() = R.layout.dtph_fragment

    override fun onViewReady() {
        // Registered here and unregistered in onDestroy, so events arrive only between the two.
        EventBus.getDefault().register(this)
        binding!!.lifecycleOwner = this
        // Keyed by the class's simple name, so this fragment finds the same model again in its own
        // ViewModelStore.
        binding!!.vm = ViewModelProvider(this, DtphViewModel.ViewModelFactory(requireActivity().application))
            .get(javaClass.simpleName, DtphViewModel::class.java)
        vm = binding!!.vm!!
        // The adapter gets vm.users; rankLoaded only signals a change, so the data must be in that
        // list when the event arrives.
        adapter = DtphAdapter(vm.users)
        binding!!.listview.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listview.adapter = adapter
    }

    override fun onInit() {
        binding!!.loadingview.showLoading()
        vm.fetchRank()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankLoaded(event: DtphEvent) {
        // The list is refreshed whatever the status; then OK shows it, NO_MORE shows the empty
        // state and any other status the error state.
        adapter.notifyDataSetChanged()
        when (event.status) {
            Config.RESP.OK -> binding?.loadingview?.showContent(true)
            Config.RESP.NO_MORE -> binding?.loadingview?.showEmpty(true)
            else -> binding?.loadingview?.showError(true)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
