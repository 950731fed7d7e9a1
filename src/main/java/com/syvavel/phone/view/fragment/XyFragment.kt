/*
 * Loads and shows the second ranking list in the same way. onViewReady registers on EventBus, gets
 * a DwphViewModel keyed by this class's simple name and builds a DwphAdapter over vm.users. onInit
 * starts the loading view and the fetch. A DwphEvent on the main thread then refreshes the list
 * and picks the loading view's state.
 */
package com.syvavel.phone.view.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.databinding.DwphFragmentBinding
import com.syvavel.phone.event.DwphEvent
import com.syvavel.phone.view.adapter.DwphAdapter
import com.syvavel.phone.viewmodel.DwphViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The credit ranking (RankService.fetchExpRank) of PhbActivity.
 */
class XyFragment : BaseFragment<DwphFragmentBinding>() {
    lateinit var vm: DwphViewModel
    lateinit var adapter: DwphAdapter

    override fun getLayoutRes() = R.layout.dwph_fragment

    override fun onViewReady() {
        // Registration here pairs with unregister in onDestroy; events reach rankLoaded only in
        // between.
        EventBus.getDefault().register(this)
        binding!!.lifecycleOwner = this
        // The simple-name key makes the store give this fragment the same DwphViewModel each time
        // it asks.
        binding!!.vm = ViewModelProvider(this, DwphViewModel.ViewModelFactory(requireActivity().application))
            .get(javaClass.simpleName, DwphViewModel::class.java)
        vm = binding!!.vm!!
        // Built over vm.users, so whatever the view model puts in that list is what
        // notifyDataSetChanged shows.
        adapter = DwphAdapter(vm.users)
        binding!!.listview.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listview.adapter = adapter
    }

    override fun onInit() {
        binding!!.loadingview.showLoading()
        vm.fetchRank()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankLoaded(event: DwphEvent) {
        // Refreshed for every status: OK then shows the list, NO_MORE the empty state, and
        // anything else the error state.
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
