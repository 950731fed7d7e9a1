/*
 * Loads the stored user's statistics from the server and keeps them in three lists on this view
 * model: answer, rate and category. fetchStatics sends the request on the IO scheduler and handles
 * the reply on the main thread, so the lists are only changed on the main thread. Screens learn
 * the outcome from a StaticsFirstLoadEvent on EventBus. The isFirstLoaded flag limits the success
 * and error events to the first load.
 */
package com.syvavel.phone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aleck.microtalk.config.Config
import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.StaticsFirstLoadEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.StaticsResp
import com.syvavel.phone.http.service.AnalyseService
import com.syvavel.phone.model.Analyse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class StaticsViewModel(context: Application) : AndroidViewModel(context) {

    var context:Application = context
    /**
     * Set on the first load that has data. After that, success and error events are no longer
     * posted, but the no-data event still is.
     */
    var isFirstLoaded = false
    var myAnswers:ArrayList<Analyse> = ArrayList()
    var myRightRate:ArrayList<Analyse> = ArrayList()//正确率
    var myCategories: MutableList<Analyse> = ArrayList()//分类信息
    /**
     * Number of categories received, counted before the list is cut down to six.
     */
    var categoryTotal:Int = 0

    /**
     * Lets ViewModelProvider build this view model, which needs the Application in its
     * constructor.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return StaticsViewModel( context) as T
        }
    }

    fun fetchStatics(){

        val userId = DbManager.INSTANCE?.userId

        // With no stored user id, no request is made and no event is posted.
        userId?:return

        val service = RetrofitManager.instance.create(AnalyseService::class.java)

        service.selectStatics(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                var resp = JSONObject.parseObject(it,StaticsResp::class.java)
                LogUtils.d("datasize == "+ JSONObject.toJSONString(resp))
                // Zero or one answer entry counts as no data. The flag is set to true, the
                // response status is passed on, and all lists keep their old contents.
                if (resp.answer_statics == null || resp.answer_statics.size <= 1) {
                    EventBus.getDefault().post(StaticsFirstLoadEvent(true, resp.status))
                    return@Consumer
                }else{
                    if (resp.answer_statics != null) {
                        myAnswers.clear()
                        myAnswers.addAll(resp.answer_statics)
                    }
                    if (resp.rate_statics != null) {
                        myRightRate.clear()
                        myRightRate.addAll(resp.rate_statics)
                    }
                    if (resp.category_statics != null) {
                        myCategories.clear()
                        categoryTotal = resp.category_statics.size
                        myCategories.addAll(resp.category_statics)
                        if (myCategories.size > 1) {
                            // Sorts in ascending order of percent, so the largest shares end up at
                            // the end of the list.
                            myCategories.sortBy { analyse -> analyse.percent }
                        }
                        // Example: with 8 categories, subList(2, 8) keeps the 6 largest. The
                        // smallest of those six, at index 0, is then renamed to the fixed
                        // catch-all label.
                        if (myCategories.size >= 6) {
                            myCategories =
                                myCategories.subList(myCategories.size - 6, myCategories.size)
                            myCategories[0].category_name = "其他"
                        }
                    }
                    LogUtils.d("fetchStatics ok => " + myCategories.size)
                    if( !isFirstLoaded) {
                        isFirstLoaded = true
                        EventBus.getDefault().post(StaticsFirstLoadEvent(false, resp.status))
                    }
                }
            }, Consumer<Throwable> {
                LogUtils.d("fetchStatics error => " + it.message+" "+it.message)
                // A failure after the first successful load is only logged.
                if(!isFirstLoaded) {
                    EventBus.getDefault().post(StaticsFirstLoadEvent(true, Config.RESP.ERROR))
                }
            })
    }

}
