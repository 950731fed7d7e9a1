/*
 * Pages through the stored user's notifications, adds each page to an observable list for the UI,
 * and reports the outcome of each fetch through EventBus. page starts at 1 and advances only after
 * a non-empty page, so a retry after an empty page or an error asks for the same page again.
 * isFirstLoaded limits NotificationFirstLoadedEvent to the first fetch that returns a reply. The
 * error path posts that event without setting the flag. clear resets paging for a fresh load.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.NotificationFirstLoadedEvent
import com.syvavel.phone.event.NotificationListPullDoneEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.SelectNotificationResp
import com.syvavel.phone.http.service.NotificationService
import com.syvavel.phone.model.Notification

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class NotificationListViewModel(context: Application) :
    AndroidViewModel(context) {
    var context: Application = context

    var notifications = ObservableArrayList<Notification>()
    /**
     * Set on the first reply, empty or not, and never reset by clear.
     */
    var isFirstLoaded = false
    var page = 1

    /**
     * Leaves isFirstLoaded as it is, so a reload after clear posts no second first-loaded event.
     */
    fun clear() {
        page = 1
        notifications.clear()
    }

    fun getMessageList() {
        val retrofit = RetrofitManager.instance
        var notificationService = retrofit.create(NotificationService::class.java)
        notificationService.getMessageList(
            DbManager.INSTANCE!!.userId!!,
            page,
            Config.PAGE.PAGESIZE
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val selectNotificationResp: SelectNotificationResp =
                        JSONObject.parseObject<SelectNotificationResp>(
                            it,
                            SelectNotificationResp::class.java
                        )

                    // A null or empty data list is treated as having no more pages. page is not
                    // advanced and the list is left as it is.
                    if (selectNotificationResp.data == null || selectNotificationResp.data.size == 0) {
                        EventBus.getDefault()
                            .post(NotificationListPullDoneEvent(Config.RESP.NO_MORE))

                        if (!isFirstLoaded) {
                            EventBus.getDefault()
                                .post(NotificationFirstLoadedEvent(Config.RESP.NO_MORE))
                            isFirstLoaded = true
                        }
                    } else {
                        EventBus.getDefault()
                            .post(NotificationListPullDoneEvent(Config.RESP.OK))

                        // page is advanced before the items are added. For example, after pages 1
                        // and 2 have loaded, page is 3 and the list holds both pages.
                        page++
                        notifications.addAll(selectNotificationResp.data)

                        if (!isFirstLoaded) {
                            EventBus.getDefault()
                                .post(NotificationFirstLoadedEvent(Config.RESP.OK))
                            isFirstLoaded = true
                        }
                    }
                },
                {
                    LogUtils.d("throwable => " + it.stackTrace)

                    // On a failed request the pull is reported as finished with no more items, and
                    // the first-load event reports an error. page and the list are left unchanged.
                    EventBus.getDefault().post(NotificationListPullDoneEvent(Config.RESP.NO_MORE))
                    EventBus.getDefault()
                        .post(NotificationFirstLoadedEvent(Config.RESP.ERROR))
                }
            )
    }

    class ViewModelFactory(context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        var context: Application = context

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotificationListViewModel(context) as T
        }
    }
}
