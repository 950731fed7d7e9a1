/*
 * Searches categories as the user types and shows the results in a list. onCreate attaches a
 * CategorySearchViewModel to the binding before initView runs, because initView reads vm. initView
 * builds the adapter over vm.categories and registers a list callback that refreshes the adapter
 * whenever that list changes. Each text edit clears the old results and, for queries of two or
 * more characters, asks the view model for new ones. Pull events from the bus end whichever
 * refresh or load-more the refresh view is showing.
 */
package com.syvavel.phone.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.aleck.microtalk.eventbus.SearchPullEvent
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.syvavel.phone.databinding.ActivitySearchCategoryBinding
import com.syvavel.phone.model.Category
import com.syvavel.phone.view.adapter.SearchCategoryAdapter
import com.syvavel.phone.view.adapter.SpacesItemDecoration
import com.syvavel.phone.viewmodel.CategorySearchViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCategoryActivity : BaseActivity<ActivitySearchCategoryBinding>() {
    lateinit var searchCategoryAdapter: SearchCategoryAdapter
    lateinit var vm: CategorySearchViewModel
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Category>>

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_category
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The view model is stored under this activity's simple class name, so repeated lookups in
        // the same owner return one instance, built by the factory from the application.
        binding.vm = ViewModelProvider(
            this,
            CategorySearchViewModel.ViewModelFactory(application)
        )[javaClass.simpleName, CategorySearchViewModel::class.java]
        // vm has to be assigned here, before initView, which dereferences it and its categories
        // list.
        vm = binding.vm!!
        // The screen slides in from the right and slides back out the same way.
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The status bar colour is applied only once the window is attached.
        setWindowBlackStatusBarColor()
    }

    fun initView() {
        // The adapter is built over vm.categories, and the callback below tells it when that list
        // changes.
        searchCategoryAdapter = SearchCategoryAdapter(vm.categories)
        binding.searchList?.let {
            it.layoutManager = LinearLayoutManager(this)
        }
        binding.searchList?.let {
            // Row spacing is 20 passed through SystemUtils.getScaleSize for this context.
            val margin = SystemUtils.getScaleSize(this, 20)
            it.addItemDecoration(SpacesItemDecoration(margin))
        }
        binding.searchList?.adapter = searchCategoryAdapter
        listCallback = object :
            ObservableList.OnListChangedCallback<ObservableArrayList<Category>>() {
            override fun onChanged(sender: ObservableArrayList<Category>) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Category>,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeChanged $positionStart")
                // Any in-place change redraws the whole list rather than only the changed range.
                searchCategoryAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<Category>,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeInserted $positionStart, $itemCount")
                // Inserted items also trigger a full redraw.
                searchCategoryAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<Category>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<Category>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Removals notify only the removed range, so removing 3 items at position 5
                // updates rows 5 to 7.
                searchCategoryAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

        }
        // The callback is registered only when categories is non-null.
        vm.categories?.addOnListChangedCallback(listCallback)
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.d("onTextChanged => ${binding.search.text}")
                // This runs on every edit, including deletions. Results are cleared first, so
                // typing "a" empties the list and typing "ab" then fetches results for "ab".
                vm.clear()
                if (s != null && s.length >= 2) {
                    vm.fetchSearchResults(binding.search.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.back.setOnClickListener {
            // The back button just closes the screen.
            finish()
        }
    }

    // The view model outlives this screen, so the screen's callback leaves its list with it.
    override fun onDestroy() {
        super.onDestroy()
        vm.categories?.removeOnListChangedCallback(listCallback)
    }

    /**
     * Runs on whichever thread posts the event. Priority 1 delivers it before subscribers with the
     * default priority.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: SearchPullEvent) {
        // Only the pull that is in progress is finished; if neither a refresh nor a load-more is
        // running, nothing changes.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(0)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(0)
        }
        LogUtils.d("userInfo pullDone ")
    }
}
