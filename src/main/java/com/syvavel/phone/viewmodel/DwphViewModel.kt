/*
 * Loads the ranking from RankService.fetchExpRank into a bindable users list and reports the
 * outcome with DwphEvent on EventBus. The call runs on the IO scheduler and the reply is handled
 * on the main thread. The reply is parsed as an OutputResult envelope, and its data field is then
 * re-parsed as DwphResp. firstLoaded becomes true after the first successful reply, whether that
 * reply is empty or not.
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
import com.syvavel.phone.event.DwphEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.DwphResp
import com.syvavel.phone.http.service.RankService
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class DwphViewModel(
    context: Application
) : AndroidViewModel(context) {
    var context = context
    var users: ObservableArrayList<User> = ObservableArrayList()

    var firstLoaded: Boolean = false

    /**
     * Replaces users with the experience rank.
     */
    fun fetchRank() {
        val service = RetrofitManager.instance.create(RankService::class.java)
        service
            .fetchExpRank()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val output = JSONObject.parseObject(it, OutputResult::class.java)
                    // The envelope's data is turned back into a JSON string so it can be decoded
                    // as DwphResp.
                    val resp = JSONObject.parseObject(output.data.toString(), DwphResp::class.java)
                    // A null or empty data list leaves the previously loaded users in place.
                    if (resp.data != null && resp.data.size > 0) {
                        users.clear()
                        users.addAll(resp.data)
                        // Only the first non-empty load posts OK; later ones just replace the list.
                        if(!firstLoaded){
                            firstLoaded = true
                            EventBus.getDefault().post(DwphEvent(Config.RESP.OK))
                        }
                    } else {
                        // NO_MORE is posted on every empty reply, and setting firstLoaded here
                        // means a later non-empty reply posts no OK.
                        EventBus.getDefault().post(DwphEvent(Config.RESP.NO_MORE))
                        firstLoaded = true
                    }
                },
                {
                    LogUtils.d("requestUserInfo === " + it.stackTrace)
                    // Network and parse failures both post ERROR, and the users list and
                    // firstLoaded stay as they were.
                    EventBus.getDefault().post(DwphEvent(Config.RESP.ERROR))
                }
            )
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return DwphViewModel(context) as T
        }
    }
}
