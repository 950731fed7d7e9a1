/*
 * Fetches the unread message count for the current user and broadcasts it. The request runs on an
 * io thread, the reply is handled on the main thread, and an OK reply becomes an UnReadNotifiEvent
 * on the default EventBus. Nothing is returned or stored here, so callers listen for the event.
 */
package com.syvavel.phone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.UnReadNotifiEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.UnReadNotifiResp
import com.syvavel.phone.http.service.NotificationService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The Me tab's data: how many of the user's messages are unread.
 */
class InfoViewModel(context: Application) : AndroidViewModel(context) {

    /** Posts UnReadNotifiEvent with the server's count; a failure is only logged. */
    fun getUnReadCount() {
        // The user id comes from DbManager.INSTANCE and is null when that instance is.
        RetrofitManager.instance.create(NotificationService::class.java)
            .getUnReadCount(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The reply body is JSON text, parsed with fastjson into UnReadNotifiResp.
                val resp = JSONObject.parseObject(it, UnReadNotifiResp::class.java)
                // Any other status posts nothing, so listeners keep the count they last got.
                if (resp.status == Config.RESP.OK) {
                    EventBus.getDefault().post(UnReadNotifiEvent(resp.count))
                }
            }, {
                LogUtils.d("getUnReadCount === ${it.stackTrace}")
            })
    }

    /**
     * Ignores modelClass and always builds an InfoViewModel, so the unchecked cast holds only when
     * InfoViewModel is what was asked for.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return InfoViewModel(context) as T
        }
    }
}
