/*
 * Loads the main screen's data from the server and hands the results to the UI through bound
 * observable lists and EventBus events. Every request is made with a Retrofit service from
 * RetrofitManager, sent on the io scheduler and handled on the main thread, where the string reply
 * is parsed with fastjson into a response class. The category list is paged through page,
 * isFirstLoaded and reloadFlag, which fetchMainCategory and reloadCategoryList share. fetchData
 * chains three requests one after another. The task, gold and user calls store any returned user
 * in DbManager before posting their events.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.config.Config
import com.syvavel.phone.config.Config.Task
import com.aleck.microtalk.exception.ExceptionUtils
import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.GetRedPacketEvent
import com.syvavel.phone.event.MainCategroyFirstLoadEvent
import com.syvavel.phone.event.MainCategroyReloadEvent
import com.syvavel.phone.event.PullDoneEvent
import com.syvavel.phone.event.RecvGoldEvent
import com.syvavel.phone.event.RefreshMainFragmentEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.event.ShowRedPacketEvent
import com.syvavel.phone.event.ToastEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.FetchQuestionnaireResp
import com.syvavel.phone.http.resp.GetRedPacketTaskResp
import com.syvavel.phone.http.resp.GetRewardResp
import com.syvavel.phone.http.resp.GetcashRecordsResp
import com.syvavel.phone.http.resp.RecvGoldResp
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.resp.SelectCategoryResp
import com.syvavel.phone.http.service.CategoryService
import com.syvavel.phone.http.service.GetCashService
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.http.service.RandGoldService
import com.syvavel.phone.http.service.TaskService
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.model.Category
import com.syvavel.phone.model.FetchUserQuestionnaireDto
import com.syvavel.phone.model.GetCashRecord
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.UserQuestionnaire

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Built through ViewModelFactory so that the Application can be passed in.
 */
class MainFragmentViewModel(context: Application) : AndroidViewModel(context) {

    var test: ObservableField<String>?=null

    var context: Application = context

    //自定义工厂方法创建自定义ViewModel
    class ViewModelFactory(var context: Application): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, so this factory only produces
            // MainFragmentViewModel and the cast is unchecked.
            return MainFragmentViewModel(context) as T
        }
    }

    /**
     * Grows by one page per successful fetchMainCategory call; it is emptied only when a reload
     * reply arrives.
     */
    var categories = ObservableArrayList<Category>()

    /**
     * Page the next fetchMainCategory call asks for; starts at 1 and goes back to 1 on reload.
     */
    var page = 1

    // 列表数据是否加载过
    var isCategoryListLoaded = false

    // 是否已经第一次加载
    var isFirstLoaded = false

    // 重新加载
    var reloadFlag = false


    var cashoutRecords = ObservableArrayList<GetCashRecord>()
    var recommendQuestionnaires = ObservableArrayList<UserQuestionnaire>()
    var questionnaires = ObservableArrayList<UserQuestionnaire>()

    // 随机分类是否加载过
    var isRandCategoryLoaded = false

    fun fetchMainCategory() {
        val topicService = RetrofitManager.instance.create(CategoryService::class.java)
        // Asks for half the configured page size by integer division, so an odd size rounds down.
        topicService.selectCategroyList(page, Config.PAGE.PAGESIZE/2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = JSONObject.parseObject(it, SelectCategoryResp::class.java)
                    // Runs once, on the first successful reply, and posts that reply's status
                    // before the items are added to categories.
                    if (!isFirstLoaded) { isCategoryListLoaded = true; isFirstLoaded = true;EventBus.getDefault().post(MainCategroyFirstLoadEvent(resp.status)) }
                    if (resp.data != null && resp.data.size > 0) {
                        // The page only advances when items came back, so after an empty reply the
                        // next call asks for the same page again.
                        page++
                    }
                    // 重新加载
                    if (reloadFlag) { EventBus.getDefault().post(MainCategroyReloadEvent()); reloadFlag = false; categories.clear() }
                    // On reload this adds page 1 to the list just cleared, so old items stay on
                    // screen until the new ones arrive.
                    if (resp.data != null) categories.addAll(resp.data)
                    // Posted on success and on error, so a pull-to-refresh indicator ends either
                    // way.
                    EventBus.getDefault().post(PullDoneEvent())
                },{
                    LogUtils.d("throwable => ${it.stackTrace}")
                    EventBus.getDefault().post(PullDoneEvent())
                    // isFirstLoaded stays false after a failure, so the next successful reply
                    // still posts the first-load event with its real status.
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(MainCategroyFirstLoadEvent(Config.RESP.ERROR))
                    }
                })
    }

    /**
     * Requests cash-out records, then recommended questionnaires, then the user's questionnaires,
     * one after another. Each step replaces its list before the next request starts. A failure at
     * any step stops the rest and is only logged, so earlier lists keep their new data, later
     * lists keep their old data, and RefreshMainFragmentEvent is not posted.
     */
    fun fetchData() {
        //获取提现记录
        var cashService = RetrofitManager.instance.create(GetCashService::class.java)

        cashService.selectPublishCashout()
                .subscribeOn(Schedulers.io())
                // The lists are bound to the screen, so each reply is handled on the main thread;
                // the next request still runs on the io thread.
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // The reply is parsed twice: first as the generic OutputResult wrapper, then
                    // its data is turned back into a string and parsed as the specific response.
                    val result = JSONObject.parseObject(it, OutputResult::class.java)
                    val resp = JSONObject.parseObject(result.data.toString(), GetcashRecordsResp::class.java)
                    LogUtils.d("getPublishCashout success === ${resp.data}")
                    cashoutRecords.clear()
                    cashoutRecords.addAll(resp.data)
                    // Returning the next request from flatMap is what makes the calls sequential
                    // rather than parallel.
                    selectRecommendList().subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    val result = JSONObject.parseObject(it, OutputResult::class.java)
                    val resp = JSONObject.parseObject(result.data.toString(), FetchQuestionnaireResp::class.java)
                    recommendQuestionnaires.clear()
                    recommendQuestionnaires.addAll(resp.data)
                    fetchQuestionnaire().subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val result = JSONObject.parseObject(it, OutputResult::class.java)
                    val resp = JSONObject.parseObject(result.data.toString(), FetchQuestionnaireResp::class.java)
                    questionnaires.clear()
                    questionnaires.addAll(resp.data)
                    EventBus.getDefault().post(RefreshMainFragmentEvent())
                }, {
                    LogUtils.d("fetchData exception : ${ExceptionUtils.getStackTraceAsString(it as Exception)}")
                })
    }

    /**
     * Only builds the request; nothing is sent until the returned Observable is subscribed. No
     * scheduler is set here, so callers add subscribeOn.
     */
    fun fetchQuestionnaire(): Observable<String> {
        LogUtils.d("selectRecommendList === start")
        val dto = FetchUserQuestionnaireDto()
        dto.user_id = DbManager.INSTANCE!!.dbUserId()
        val recommendService = RetrofitManager.instance.create(QuestionnaireService::class.java)
        return recommendService.fetchQuestionnaire(dto)
    }

    /**
     * Same as fetchQuestionnaire except that type is set to 0 and a different service method is
     * called.
     */
    fun selectRecommendList(): Observable<String> {
        LogUtils.d("selectRecommendList === start")
        val dto = FetchUserQuestionnaireDto()
        dto.type = 0
        dto.user_id = DbManager.INSTANCE!!.dbUserId()
        val recommendService = RetrofitManager.instance.create(QuestionnaireService::class.java)
        return recommendService.fetchRecommandQuestionnaire(dto)
    }

    // check red packet task
    fun  checkRedPacketTask() {
        var taskService = RetrofitManager.instance.create(TaskService::class.java)
        // The task id is sent as a string. The same id is used by getRedPacketTask.
        taskService.getTask(DbManager.INSTANCE!!.userId!!, Task.TASK_ID_NEW_USER_REDPACKET.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = JSONObject.parseObject(it, GetRedPacketTaskResp::class.java)
                    LogUtils.d("checkRedPacketTask => ${resp.data}")
                    // State 0 shows the red packet icon and every other state hides it. A failed
                    // request posts nothing, so the icon keeps its current state.
                    if (resp.data.state == 0) {
                        EventBus.getDefault().post(ShowRedPacketEvent(true))   // show red packet icon
                    } else {
                        EventBus.getDefault().post(ShowRedPacketEvent(false))   // hide red packet icon
                    }
                },{
                })
    }

    // get red packet task
    fun  getRedPacketTask() {
        var taskService = RetrofitManager.instance.create(TaskService::class.java)
        // Only an OK status posts GetRedPacketEvent; other statuses and errors are only logged or
        // ignored.
        taskService.getReward(DbManager.INSTANCE!!.userId!!, Task.TASK_ID_NEW_USER_REDPACKET.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = JSONObject.parseObject(it, GetRewardResp::class.java)
                    LogUtils.d("checkRedPacketTask => ${resp.data.state}, msg = ${resp.msg}")
                    if (resp.status == Config.RESP.OK) {
                        EventBus.getDefault().post(GetRedPacketEvent(resp.data, resp.reward))
                    }
                },{
                })
    }

    fun requestUserInfo() {
        var userService = RetrofitManager.instance.create(UserService::class.java)
        // Reads the id through dbUserId with a safe call, while the task and gold methods use
        // userId with !!, which throws if either value is null.
        userService.requestUserInfo(DbManager.INSTANCE?.dbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.d("requestUserInfo === $it")
                    val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    if (resp.status == Config.RESP.OK) {
                        // The user is stored before RefreshUserEvent is posted, so listeners that
                        // read DbManager see the new data.
                        DbManager.INSTANCE?.insertUser(resp.data)
                        EventBus.getDefault().post(RefreshUserEvent())
                    }
                },{
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }

    // 领取金币
    fun recGold() {
        LogUtils.d("recGold")
        var randGoldService = RetrofitManager.instance.create(RandGoldService::class.java)

        randGoldService.recGold(DbManager.INSTANCE!!.userId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    val resp = JSONObject.parseObject(it, RecvGoldResp::class.java)
                    // The status is checked against com.syvavel.phone.config.Config, not the Config
                    // imported at the top.
                    if (resp.status == com.syvavel.phone.config.Config.RESP.OK) {
                        // The user returned with the gold is saved first, then the gold amount is
                        // sent to listeners; a non-OK status shows the server's message as a
                        // toast.
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        EventBus.getDefault().post(RecvGoldEvent(resp.gold))
                    } else {
                        EventBus.getDefault().post(ToastEvent(resp.msg))
                    }
                }, {
                    LogUtils.d("throwable => ${it.stackTrace}")
                })
    }

    // refresh list
    fun reloadCategoryList() {
        LogUtils.d("findTopicList reload")
        // Page is reset before the fetch so the request is for page 1. reloadFlag makes the
        // success handler clear the list; if the request fails, the flag stays set and the next
        // successful fetch clears the list instead.
        page = 1
        reloadFlag = true
        fetchMainCategory()
    }

}
