/*
 * Loads the stored user's cash-out records page by page into an observable list and reports each
 * load through EventBus events. fetchCashRecord requests the page held in page, then appends the
 * records and advances page only when the response is non-empty. clear resets paging so the next
 * fetch starts again at page 1. isFirstLoaded limits the first-load success or empty event to once
 * per instance.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSONObject
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.AnswerListPullDoneEvent
import com.syvavel.phone.event.AnswerViewFirstLoadedEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.GetcashRecordsResp
import com.syvavel.phone.http.service.GetCashService
import com.syvavel.phone.model.GetCashRecord

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class GetcashRecordViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * Next page to request; after two non-empty loads it is 3.
     */
    var page = 1
    var records = ObservableArrayList<GetCashRecord>()
    /**
     * clear leaves this flag set, so after a refresh only pull-done events follow a successful or
     * empty load.
     */
    var isFirstLoaded = false

    fun clear() {
        page = 1
        records.clear()
    }

    fun fetchCashRecord() {
        val service = RetrofitManager.instance.create(GetCashService::class.java)
        // Throws before any request when no user is stored.
        val userId = DbManager.INSTANCE?.userId ?: throw NullPointerException()
        service.cashoutRecord(userId, page, Config.PAGE.PAGESIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, GetcashRecordsResp::class.java)
                // Null or empty data is treated as the end of the list, and page is not advanced,
                // so the next call asks for the same page.
                if (resp.data != null && resp.data.size != 0) {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.OK))
                    page++
                    records.addAll(resp.data)
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.OK))
                        isFirstLoaded = true
                    }
                } else {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.NO_MORE))
                        isFirstLoaded = true
                    }
                }
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
                EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                // Every failure posts the ERROR first-load event, whether or not a first load
                // already happened, and leaves isFirstLoaded unchanged.
                EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.ERROR))
            })
    }

    /**
     * Ignores modelClass and always returns a GetcashRecordViewModel through an unchecked cast.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return GetcashRecordViewModel(context) as T
        }
    }

}
