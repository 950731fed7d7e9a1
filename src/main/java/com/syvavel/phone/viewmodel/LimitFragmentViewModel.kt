/*
 * Loads questionnaires and paged category lists into observable lists, checks and claims a
 * new-user red packet task, refreshes the stored user and requests gold. Most methods build a
 * Retrofit service, run the request on the io scheduler, parse the JSON string on the main thread,
 * and report results by posting EventBus events instead of returning values. The fields page,
 * reloadFlag and isFirstLoaded are shared by reloadCategoryList and fetchMainCategory and decide
 * which page is requested, when the list is cleared and which first-load event is sent.
 */
package com.syvavel.phone.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aleck.microtalk.config.Config
import com.aleck.microtalk.exception.ExceptionUtils
import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config.RESP
import com.syvavel.phone.config.Config.Task
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.GetRedPacketEvent
import com.syvavel.phone.event.MainCategroyFirstLoadEvent
import com.syvavel.phone.event.MainCategroyReloadEvent
import com.syvavel.phone.event.PullDoneEvent
import com.syvavel.phone.event.RecvGoldEvent
import com.syvavel.phone.event.RefreshLimitFragmentEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.event.ShowRedPacketEvent
import com.syvavel.phone.event.ToastEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.FetchQuestionnaireResp
import com.syvavel.phone.http.resp.GetRedPacketTaskResp
import com.syvavel.phone.http.resp.GetRewardResp
import com.syvavel.phone.http.resp.RecvGoldResp
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.resp.SelectCategoryResp
import com.syvavel.phone.http.service.CategoryService
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.http.service.RandGoldService
import com.syvavel.phone.http.service.TaskService
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.model.Category
import com.syvavel.phone.model.FetchUserQuestionnaireDto
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.UserQuestionnaire
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LimitFragmentViewModel(var context:Application): AndroidViewModel(context) {

    /**
     * Accumulates category pages across calls and is cleared only when a reload response arrives.
     */
    var categories = ObservableArrayList<Category>()
    /**
     * Replaced wholesale on each successful fetchData.
     */
    var questionnaires = ObservableArrayList<UserQuestionnaire>()

    /**
     * Next page to request; it starts at 1 and advances only when a page comes back with at least
     * one item.
     */
    var page = 1
    /**
     * Set only by the first successful category response, so the first-load event with a server
     * status is posted once.
     */
    var isFirstLoaded = false
    /**
     * Marks that the next category response must clear the list before adding its items.
     */
    var reloadFlag = false
    /**
     * Set together with isFirstLoaded; it is not read in this class.
     */
    var isCategoryListLoaded = false

    /**
     * Subscribes to fetchQuestionnaire and swaps the list contents on the main thread; failures
     * are only logged, so the list keeps its old items.
     */
    fun fetchData() {
        fetchQuestionnaire().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val outputResult = JSONObject.parseObject(it, OutputResult::class.java)
                            LogUtils.d("limitfetchData outputResult : " + JSON.toJSONString(outputResult))
                            // The wrapper's data field is serialized back to a string and parsed
                            // again as the typed response.
                            val resp = JSONObject.parseObject(outputResult.data.toString(), FetchQuestionnaireResp::class.java)
                            questionnaires.clear()
                            questionnaires.addAll(resp.data)

                            // Posted after the list is refilled, so listeners see the new
                            // contents.
                            EventBus.getDefault().post(RefreshLimitFragmentEvent())
                        },
                        {
                            LogUtils.d("limitfetchData exception : " + ExceptionUtils.getStackTraceAsString(it as Exception))
                        })
    }

    /**
     * Returns a request that has not started yet; the caller picks the threads and subscribes.
     */
    fun fetchQuestionnaire(): Observable<String> {
        LogUtils.d("selectRecommendList === start")
        val dto = FetchUserQuestionnaireDto()
        dto.setType(1)
        // Throws if DbManager.INSTANCE is null.
        dto.setUser_id(DbManager.INSTANCE!!.dbUserId())
        return RetrofitManager.instance.create(QuestionnaireService::class.java).fetchQuestionnaire(dto)
    }

    /**
     * Builds a LimitFragmentViewModel for whatever modelClass is asked for, through an unchecked
     * cast.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LimitFragmentViewModel(context) as T
        }

    }
    /**
     * Posts ShowRedPacketEvent(true) only when the task state is 0, and false for any other state;
     * errors post nothing.
     */
    fun checkRedPacketTask() {
        RetrofitManager.instance.create(TaskService::class.java)
                .getTask(DbManager.INSTANCE!!.userId!!,
                        Task.TASK_ID_NEW_USER_REDPACKET.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp: GetRedPacketTaskResp = JSONObject.parseObject(it, GetRedPacketTaskResp::class.java)
                    LogUtils.d("checkRedPacketTask => ${resp.data}")
                    if (resp.data.state == 0) {
                        EventBus.getDefault().post(ShowRedPacketEvent(true))
                    } else {
                        EventBus.getDefault().post(ShowRedPacketEvent(false))
                    }
                }, {

                })
    }

    /**
     * Claims the red packet reward and posts GetRedPacketEvent only on an OK status; other
     * statuses and errors post nothing.
     */
    fun getRedPacketTask() {
        RetrofitManager.instance.create(TaskService::class.java)
                .getReward(DbManager.INSTANCE!!.userId!!,
                        Task.TASK_ID_NEW_USER_REDPACKET.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp: GetRewardResp = JSONObject.parseObject(it, GetRewardResp::class.java)
                    LogUtils.d("checkRedPacketTask => ${resp.data.state}, msg = ${resp.msg}")
                    if (resp.status == Config.RESP.OK) {
                        EventBus.getDefault().post(GetRedPacketEvent(resp.data, resp.reward))
                    }

                }, {

                })
    }

    /**
     * Uses a safe call, so a null DbManager.INSTANCE sends a null user id instead of throwing.
     */
    fun requestUserInfo() {
        RetrofitManager.instance.create(UserService::class.java)
                .requestUserInfo(DbManager.INSTANCE?.dbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.d("requestUserInfo === $it")
                    val resp: RequestUserInfoResp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    if (resp.status == Config.RESP.OK) {
                        // The user is saved before RefreshUserEvent is posted, so listeners
                        // reading the database get the new data.
                        DbManager.INSTANCE?.insertUser(resp.data)
                        EventBus.getDefault().post(RefreshUserEvent())
                    }
                }, {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }

    /**
     * On OK, stores the returned user and posts the gold amount; otherwise, shows the server
     * message through a ToastEvent.
     */
    fun recGold() {
        LogUtils.d("recGold")
        RetrofitManager.instance.create(RandGoldService::class.java)
                .recGold(DbManager.INSTANCE!!.userId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = JSONObject.parseObject(it, RecvGoldResp::class.java)
                    if (resp.status == RESP.OK) {
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        EventBus.getDefault().post(RecvGoldEvent(resp.gold))
                    } else {
                        EventBus.getDefault().post(ToastEvent(resp.msg))
                    }
                }, {
                    LogUtils.d("throwable => ${it.stackTrace}")
                })
    }

    /**
     * Resets paging so the next response replaces the list instead of appending to it.
     */
    fun reloadCategoryList() {
        LogUtils.d("findTopicList reload")
        page = 1
        reloadFlag = true
        fetchMainCategory()
    }

    /**
     * Requests half of Config.PAGE.PAGESIZE items per page. For example, page 1 with items moves
     * page to 2, while an empty page leaves it at 1, so the next pull asks for the same page
     * again.
     */
    fun fetchMainCategory() {
         RetrofitManager.instance.create(CategoryService::class.java)
                .selectCategroyList(page, Config.PAGE.PAGESIZE / 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp: SelectCategoryResp = JSONObject.parseObject(it, SelectCategoryResp::class.java)
                    // Fires on the first response whatever its status, so callers must check the
                    // posted status.
                    if (!isFirstLoaded) {
                        isCategoryListLoaded = true
                        isFirstLoaded = true
                        EventBus.getDefault().post(MainCategroyFirstLoadEvent(resp.status))
                    }
                    if (resp.data != null && resp.data.size > 0) {
                        page++
                    }
                    // Old items stay visible until the reload response arrives; if the reload
                    // fails, the flag stays set and the next successful fetch clears the list.
                    if (reloadFlag) {
                        EventBus.getDefault().post(MainCategroyReloadEvent())
                        reloadFlag = false
                        categories.clear()
                    }

                    if (resp.data != null) {
                        categories.addAll(resp.data)
                    }
                    // Posted on success and on failure, so a pull-to-refresh indicator always gets
                    // stopped.
                    EventBus.getDefault().post(PullDoneEvent())

                }, {
                    LogUtils.d("throwable => ${it.stackTrace}")
                    EventBus.getDefault().post(PullDoneEvent())
                    // Only failures before any success report ERROR; isFirstLoaded stays false, so
                    // a later success still posts the first-load event.
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(MainCategroyFirstLoadEvent(Config.RESP.ERROR))
                    }
                })
    }

}
