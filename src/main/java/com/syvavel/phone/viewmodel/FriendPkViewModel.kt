/*
 * Holds the client-side state of a friend battle and calls the room battle, battle and user
 * services through Retrofit and RxJava. Each request runs on the IO scheduler, and its result is
 * handled on the main thread. Results reach the UI only as EventBus events, never as return
 * values, and failures are only logged. syncState and answer both move curBattleElement into
 * oldBattleElement before storing the server's new element. After a sync, statusChange compares
 * that pair to decide which scene change to announce.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.fastjson.JSONObject
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.config.Config
import com.syvavel.phone.config.Config.FRIEND_BATTLE_ACTION
import com.syvavel.phone.config.Config.FRIEND_BATTLE_STATUS
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.FriendAnswerEvent
import com.syvavel.phone.event.FriendBattleSenceChangeEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.FriendAnswerResp
import com.syvavel.phone.http.resp.FriendSyncResp
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.BattleService
import com.syvavel.phone.http.service.RoomBattleService
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.model.BattleElement
import com.syvavel.phone.model.Question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class FriendPkViewModel(var context: Application) : AndroidViewModel(context) {

    var startAnswerTime: Long = 0
    var question_index = 0
    var question: Question? = null
    var myNumber = 0
    var otherNumber = 0
    var myRights = 0
    var myWrongs = 0

    var token: String = ""

    /**
     * Latest battle snapshot from the server; statusChange dereferences it with !!, so it must be
     * set before that method runs.
     */
    var curBattleElement: BattleElement? = null
    /**
     * Snapshot held by curBattleElement before the latest update; after the very first update it
     * is still null, so that first sync posts no scene event.
     */
    var oldBattleElement: BattleElement? = null


    /**
     * Ignores modelClass and builds a FriendPkViewModel from the stored Application; the cast is
     * unchecked, so this factory only suits requests for that type.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FriendPkViewModel(context) as T
        }

    }

    /**
     * Uses the token parameter, not the token property; a response with null data leaves both
     * snapshots untouched and posts nothing.
     */
    fun syncState(token: String) {
        val service = RetrofitManager.instance.create(RoomBattleService::class.java)
        service.syncState(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, FriendSyncResp::class.java)
                if (resp.data != null) {
                    // The shift has to come before the assignment so that statusChange sees both
                    // the previous and the new status.
                    oldBattleElement = curBattleElement
                    curBattleElement = resp.data
                    statusChange()
                }
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
            })
    }

    /**
     * Both DbManager.INSTANCE and its userId are asserted non-null, so this throws if no user is
     * stored; the third argument is a fixed 0, and a successful response is ignored.
     */
    fun postResult(result: Int, otherUserId: String) {
        val service = RetrofitManager.instance.create(BattleService::class.java)
        service.postResult(DbManager.INSTANCE!!.userId!!, otherUserId, 0, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
            })
    }

    fun requestUserInfo() {
        val service = RetrofitManager.instance.create(UserService::class.java)
        // Sends the stored user id; the success handler parses the profile, stores it locally and
        // then posts RefreshUserEvent so listeners reread it.
        service.requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                LogUtils.d("requestUserInfo === 结果 : ${resp.data}")
                // insertUser runs while this log string is built, so the database write depends on
                // this line staying in place.
                LogUtils.d("requestUserInfo === 插入 : ${DbManager.INSTANCE?.insertUser(resp.data)}")
                LogUtils.d("requestUserInfo === ${DbManager.INSTANCE?.userInfo()}")
                EventBus.getDefault().post(RefreshUserEvent())
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            })
    }

    /**
     * On an OK status the snapshots shift as in syncState, but statusChange is not called, and
     * FriendAnswerEvent hands the whole response to listeners; non-OK responses post nothing.
     */
    fun answer(question: Question, userId: String, answer: Int) {
        val service = RetrofitManager.instance.create(RoomBattleService::class.java)
        service.answerN(userId, question.question_id, answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val friendAnswerResp = JSONObject.parseObject(it, FriendAnswerResp::class.java)
                if (friendAnswerResp.status == Config.RESP.OK) {
                    oldBattleElement = curBattleElement
                    curBattleElement = friendAnswerResp.data
                    EventBus.getDefault().post(FriendAnswerEvent(friendAnswerResp))
                }
            }, {
                LogUtils.d("answer === ${it.stackTrace}")
            })
    }

    // Posts a scene change event when the battle status moves from the previous to the current state
    fun statusChange() {
        // Only four transitions post an event: WAIT to SENDING, SENDING to ANSWER, ANSWER to REST
        // and ANSWER to ALL_FINISH. An unchanged status, any other pair or a null old snapshot
        // posts nothing, and curBattleElement is read only once the old status matches. For
        // example, a sync moving SENDING to ANSWER posts ACTION_TO_ANSWER, and the next sync still
        // at ANSWER posts nothing.
        if (oldBattleElement?.battle?.status == FRIEND_BATTLE_STATUS.WAIT && curBattleElement!!.battle.status == FRIEND_BATTLE_STATUS.SENDING) {
            EventBus.getDefault().post(FriendBattleSenceChangeEvent(FRIEND_BATTLE_ACTION.ACTION_TO_SENDING))
        } else if (oldBattleElement?.battle?.status == FRIEND_BATTLE_STATUS.SENDING && curBattleElement!!.battle.status == FRIEND_BATTLE_STATUS.ANSWER) {
            EventBus.getDefault().post(FriendBattleSenceChangeEvent(FRIEND_BATTLE_ACTION.ACTION_TO_ANSWER))
        } else if (oldBattleElement?.battle?.status == FRIEND_BATTLE_STATUS.ANSWER && curBattleElement!!.battle.status == FRIEND_BATTLE_STATUS.REST) {
            EventBus.getDefault().post(FriendBattleSenceChangeEvent(FRIEND_BATTLE_ACTION.ACTION_TO_REST))
        } else if (oldBattleElement?.battle?.status == FRIEND_BATTLE_STATUS.ANSWER && curBattleElement!!.battle.status == FRIEND_BATTLE_STATUS.ALL_FINISH) {
            EventBus.getDefault().post(FriendBattleSenceChangeEvent(FRIEND_BATTLE_ACTION.ACTION_TO_ALL_FINISH))
        }
    }
}
