/*
 * Loads the ranking from RankService.fetchGoldRank into a bindable users list and signals the
 * result with DtphEvent on EventBus. The request runs on the IO scheduler and the reply is handled
 * on the main thread. There the body is parsed twice: first as an OutputResult envelope, then its
 * data field as DwphResp. firstLoaded records that some reply has arrived, which limits OK to the
 * first non-empty load.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.event.DtphEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.DwphResp
import com.syvavel.phone.http.service.RankService
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class DtphViewModel(
    context: Application
) : AndroidViewModel(context) {
    var context = context
    var users: ObservableArrayList<User> = ObservableArrayList()

    var firstLoaded = false

    /**
     * Replaces users with the gold rank.
     */
    fun fetchRank(){
        val service = RetrofitManager.instance.create(RankService::class.java)
        service
            .fetchGoldRank()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseStr ->
                    val output = JSONObject.parseObject(responseStr, OutputResult::class.java)
                    // output.data is written back out as a JSON string so that it can be parsed
                    // again into DwphResp.
                    val resp = JSONObject.parseObject(output.data.toString(), DwphResp::class.java)
                    LogUtils.d("fetchRank success : " + JSON.toJSONString(resp))
                    // A null or empty list keeps the users already shown instead of clearing them.
                    if (resp.data != null && resp.data.size > 0) {
                        users.clear()
                        users.addAll(resp.data)
                        // OK is posted only on the first non-empty load; later loads replace the
                        // list without an event.
                        if(!firstLoaded){
                            firstLoaded = true
                            EventBus.getDefault().post(DtphEvent(Config.RESP.OK))
                        }
                    } else {
                        // NO_MORE is posted on every empty reply. Because this branch also sets
                        // firstLoaded, a non-empty reply that follows an empty one posts no OK
                        // event.
                        EventBus.getDefault().post(DtphEvent(Config.RESP.NO_MORE))
                        firstLoaded = true
                    }
                },
                {
                    LogUtils.d("fetchRank === " + it.stackTrace)
                    // Errors post ERROR without changing users or firstLoaded.
                    EventBus.getDefault().post(DtphEvent(Config.RESP.ERROR))
                }
            )
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return DtphViewModel(context) as T
        }
    }
}
