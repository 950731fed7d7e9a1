/*
 * Loads the signed-in user's profile from the server, replaces the locally stored user with it,
 * and tops up the invite task's reward. requestUserInfo runs the request on the io scheduler and
 * handles the reply on the main thread. On an OK status it compares the user's invite count with
 * the invite task's progress and calls getStepByReward for the difference. It posts LoginEvent
 * without waiting for that reward request, which replies on its own. When the reward is granted,
 * getStepByReward advances the task step, replaces the stored user again and posts
 * RefreshUserEvent.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.http.service.AccountService
import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.GetTypeAdditionResp
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.UserService
import com.syvavel.taskGuide.utils.SHA256
import com.syvavel.taskGuide.utils.TaskGuide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.min

import org.greenrobot.eventbus.EventBus

class MainActivityViewModel(context: Application) :
    AndroidViewModel(context) {
    var context: Application = context

    /**
     * Does nothing beyond logging when the request fails or the status is not OK. In that case the
     * stored user, the task progress and the events are left alone.
     */
    fun requestUserInfo() {
        LogUtils.d("requestUserInf0 === start")
        val retrofit = RetrofitManager.instance
        var userService = retrofit.create(UserService::class.java)
        userService.requestUserInfo(
            DbManager.INSTANCE?.dbUserId()
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    var userInfoResp: RequestUserInfoResp =
                        JSONObject.parseObject<RequestUserInfoResp>(
                            it,
                            RequestUserInfoResp::class.java
                        )
                    if (userInfoResp.status == Config.RESP.OK) {
                        // Deletes every stored user before inserting, so only the fetched user
                        // remains in the table.
                        DbManager.INSTANCE?.deleteAllUser()
                        DbManager.INSTANCE?.insertUser(userInfoResp.data)
                        LogUtils.d("send userLogin => " + userInfoResp.data)

                        // 邀请好友任务判断
                        var stepProgress: Int = TaskGuide.getStepProgress(TaskGuide.TASK_GUIDE_INVITE)
                        // Caps the invite count at 3, so progress never goes above 3. For example,
                        // with 5 invites and stepProgress 1 this gives 3, and addition is 2.
                        var inviteTotal = min(userInfoResp.data.inviteTotal, 3)
                        var addition = inviteTotal - stepProgress
                        // Runs only when the capped count is ahead of the recorded progress. With
                        // 2 invites and progress already at 3, addition is -1 and no reward is
                        // requested.
                        if (addition > 0) {
                            LogUtils.d("update task => $addition")
                            // Passes the total reward (per-invite reward times addition) and the
                            // target progress. In the example above that is twice the per-invite
                            // reward and progress 3. Progress is only posted once the reward is
                            // granted, so after a failure the next requestUserInfo asks for the
                            // same difference again.
                            getStepByReward(TaskGuide.TASK_GUIDE_INVITE_REWATD * addition, stepProgress + addition)
                        }

                        EventBus.getDefault().post(LoginEvent())
                    }
                },
                {
                    LogUtils.d("requestUserInfo === " + it.stackTrace)
                }
            )
    }

    /** Asks for the invite reward; the invite task reaches stepProgress only once it is given. */
    fun getStepByReward(addition: Int, stepProgress: Int) {
        LogUtils.d("getRewardByAddition start => $addition")
        // Throws if DbManager.INSTANCE is null; the request below is sent only when a user id is
        // stored.
        var userId: String? = DbManager.INSTANCE!!.dbUserId()
        // The hash covers the user id, the reward amount and a constant suffix, and it is sent
        // alongside them in the request.
        var hash: String = SHA256.getSHA256(userId + addition.toString() + "hui")
        if (userId !== null) {
            val retrofit = RetrofitManager.instance
            val accountService: AccountService = retrofit.create(AccountService::class.java)
            accountService.getStepReward(userId, addition, hash).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        var r: GetTypeAdditionResp = JSONObject.parseObject(it, GetTypeAdditionResp::class.java)
                        LogUtils.d("getRewardByAddition result " + (r.status == Config.RESP.OK))
                        if (r.status == Config.RESP.OK) {
                            // The step is posted only after an OK reply, using the progress value
                            // the caller computed.
                            TaskGuide.postStep(TaskGuide.TASK_GUIDE_INVITE, stepProgress)
                            // The reply carries the updated user, which replaces the stored copy
                            // before listeners are told to refresh.
                            DbManager.INSTANCE!!.deleteAllUser()
                            DbManager.INSTANCE!!.insertUser(r.data)
                            EventBus.getDefault().post(RefreshUserEvent())
                            LogUtils.d("refreshEvent send")
                        }
                    },
                    {
                        LogUtils.d("getRewardByAddition error => $it")
                    }
                )
        }
    }

    class ViewModelFactory(context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        var context: Application = context

        /**
         * Ignores modelClass and always builds a MainActivityViewModel, so the unchecked cast only
         * holds when this view model is the one requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel(context) as T
        }
    }
}
