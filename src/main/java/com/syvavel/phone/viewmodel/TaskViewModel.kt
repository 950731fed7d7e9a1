/*
 * Fetches the stored user's task list and sign-in data, claims task rewards, and keeps the results
 * in lists on this view model. Each request is built through RetrofitManager, runs on the IO
 * scheduler, and is parsed with fastjson on the main thread. After each request, screens are told
 * through EventBus events. getReward also replaces the stored user and uses replaceData to swap
 * the returned task into the lists. replaceData only finds a task if getTaskList has already
 * filled them.
 */
package com.syvavel.phone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aleck.microtalk.eventbus.SignInfoLoaded
import com.aleck.microtalk.eventbus.TaskFirstLoaded
import com.aleck.microtalk.eventbus.TaskLoaded
import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.GetRewardEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.GetRewardResp
import com.syvavel.phone.http.resp.GetSignInfoResp
import com.syvavel.phone.http.resp.TaskListResp
import com.syvavel.phone.http.service.SignService
import com.syvavel.phone.http.service.TaskService
import com.syvavel.phone.model.SignRecord
import com.syvavel.phone.model.TaskModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskViewModel(context: Application) : AndroidViewModel(context) {

    var context:Application = context
    /**
     * Holds tasks of type 0. dayTask holds the tasks of every other type.
     */
    var achiTask: MutableList<TaskModel> = ArrayList()
    var dayTask: MutableList<TaskModel> = ArrayList()
    var signRecords: MutableList<SignRecord> = ArrayList()
    /**
     * Copied from the sign response. It only changes when the response status is OK.
     */
    var has_sign = 0
    /**
     * Makes sure TaskFirstLoaded with OK is posted only once. TaskLoaded is posted on every reply
     * that has data.
     */
    var firstLoaded = false


    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return TaskViewModel( context) as T
        }
    }

    fun getTaskList() {
        val service = RetrofitManager.instance.create(TaskService::class.java)

        service.getTaskList(DbManager.INSTANCE!!.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                var resp = JSONObject.parseObject(it, TaskListResp::class.java)
                // If the reply has no data, both lists keep their old contents and no event is
                // posted.
                if (resp.data != null) {
                    achiTask.clear()
                    dayTask.clear()
                    for (model in resp.data) {
                        // Only task ids 1 to 25 are kept. Example: taskId 3 with type 0 goes to
                        // achiTask, taskId 3 with type 1 goes to dayTask, and taskId 30 is
                        // dropped.
                        if(model.taskId in 1..25) {
                            if (model.type == 0) {
                                achiTask.add(model)
                            } else {
                                dayTask.add(model)
                            }
                        }
                        LogUtils.d(
                            "getTaskList " + achiTask.size + "   " + dayTask.size
                        )
                    }

                    if (!firstLoaded) {
                        firstLoaded = true
                        EventBus.getDefault().post(TaskFirstLoaded(Config.RESP.OK))
                    }

                    EventBus.getDefault().post(TaskLoaded())
                }
            },Consumer<Throwable> {
                // Posted on every failure, whether or not a load has already succeeded.
                EventBus.getDefault().post(TaskFirstLoaded(Config.RESP.ERROR))
                LogUtils.d("throwable => "+it.stackTrace)
            })
    }

    fun getSignData(){

        val service = RetrofitManager.instance.create(SignService::class.java)

        service.getSignData(DbManager.INSTANCE!!.dbUserId()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                var resp =  JSONObject.parseObject(it,GetSignInfoResp::class.java)
                // With any other status, the records stay unchanged and SignInfoLoaded is not
                // posted.
                if (resp.status == Config.RESP.OK ) {
                    has_sign = resp.has_sign
                    signRecords.clear()
                    // The records are replaced in full, not merged.
                    signRecords.addAll(resp.data)

                    LogUtils.d("getSignData => "+signRecords.size)
                    LogUtils.d("getSignData => "+has_sign)

                    EventBus.getDefault().post(SignInfoLoaded())
                }
            },Consumer<Throwable> {
                LogUtils.d("throwable => "+it.stackTrace)
            })
    }

    /**
     * Asks the server to grant the reward for taskId. On success, the stored user and the task
     * lists are updated.
     */
    fun getReward(taskId:String){
        val service = RetrofitManager.instance.create(TaskService::class.java)

        service.getReward(DbManager.INSTANCE!!.dbUserId()!!,taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                var resp =  JSONObject.parseObject(it,GetRewardResp::class.java)
                // The returned task is swapped into the lists before the status is checked.
                replaceData(resp.data)
                if(  resp.status == Config.RESP.OK){
                    // Removes every stored user and stores the one sent back with the reward, so
                    // the local user matches the server.
                    DbManager.INSTANCE!!.deleteAllUser()
                    DbManager.INSTANCE!!.insertUser(resp.user)
                    EventBus.getDefault().post(GetRewardEvent(resp.data,resp.reward))
                }
            }, Consumer<Throwable> {
                it.printStackTrace()
            })
    }

    /**
     * Looks through achiTask and then dayTask. In each list it finds the first task whose taskId,
     * after toInt, equals the given task's id and puts the given task at that index. At most one
     * entry per list is replaced. With no match, the list is left unchanged.
     */
    fun replaceData(taskModel: TaskModel) {
        //替换掉对应的model
        var position = 0;
        for(model in achiTask){
            if(model.taskId.toInt() == taskModel.taskId){
                LogUtils.d("getReward replace => "+model)
                achiTask[position] = taskModel
                break
            }
            position ++
        }
        // The index restarts at 0 so it points to the right entry in dayTask.
        position = 0
        for(model in dayTask){
            if(model.taskId.toInt() == taskModel.taskId){
                dayTask[position] = taskModel
                LogUtils.d("getReward replace => "+model)
                break
            }
            position ++
        }
    }
}
