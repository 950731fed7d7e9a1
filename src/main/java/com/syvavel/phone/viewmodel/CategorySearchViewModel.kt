/*
 * Runs a category search by name, mirrors the results into a bindable list, and reports each
 * outcome as a SearchPullEvent on EventBus. fetchSearchResults makes the request on the IO
 * scheduler and handles the reply on the main thread, so categories is changed only there. clear()
 * sets userPage back to 1 and empties the list.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSONObject
import com.aleck.microtalk.eventbus.SearchPullEvent
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.config.Config
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.SearchCategoryResp
import com.syvavel.phone.http.service.CategoryService
import com.syvavel.phone.model.Category

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class CategorySearchViewModel(
    context: Application
) : AndroidViewModel(context) {
    var context = context
    var categories: ObservableArrayList<Category> = ObservableArrayList()

    var userPage = 1

    fun clear(){
        userPage = 1
        categories.clear()
    }

    fun fetchSearchResults(text: String) {
        val service = RetrofitManager.instance.create(CategoryService::class.java)
        service
                .findByName(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The reply is parsed directly as SearchCategoryResp. Null or empty
                            // data posts NO_MORE, and any other result posts OK.
                            val resp = JSONObject.parseObject(it, SearchCategoryResp::class.java)
                            if (resp.data == null || resp.data.size == 0) {
                                EventBus.getDefault().post(SearchPullEvent(Config.RESP.NO_MORE))
                            } else {
                                EventBus.getDefault().post(SearchPullEvent(Config.RESP.OK))
                            }
                            // Each search replaces the earlier results instead of appending to
                            // them, and null data leaves the list empty.
                            categories.clear()
                            if (resp.data != null) categories.addAll(resp.data)
                        }, {
                    LogUtils.d("throwable => " + it.stackTrace)
                    // This runs for both network failures and exceptions thrown while parsing in
                    // the success handler. It posts ERROR and leaves the current list unchanged.
                    EventBus.getDefault().post(SearchPullEvent(Config.RESP.ERROR))
                }
                )
    }


    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CategorySearchViewModel(context) as T
        }
    }
}
