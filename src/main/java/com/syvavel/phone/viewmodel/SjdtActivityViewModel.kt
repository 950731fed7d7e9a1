/*
 * Starts a questionnaire for the stored user and loads the questions the server returns. The
 * request is sent on the io scheduler and the reply is handled on the main thread. The reply is
 * parsed twice: first as an OutputResult envelope, then its data is turned back into text and
 * parsed as FetchQuestionsResp. An OK status replaces the question list and the stored user, then
 * posts SjdtLoadQuestionEvent. Any other status, or a network failure, posts FinishActivityEvent
 * with a message instead.
 */
package com.syvavel.phone.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.FinishActivityEvent
import com.syvavel.phone.event.SjdtLoadQuestionEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.FetchQuestionsResp
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.model.FinishUserQuestionnaireDto
import com.syvavel.phone.model.OutputResult
import com.syvavel.phone.model.Question

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class SjdtActivityViewModel(context: Application) :
    AndroidViewModel(context) {
    var context: Application = context

    /**
     * Filled only by startQuestionnaire; it stays as it was when a start fails.
     */
    var questions = mutableListOf<Question>()

    fun startQuestionnaire(quest_id: String) {
        LogUtils.d("fetchRandCategoryQuestions === start")
        val retrofit = RetrofitManager.instance
        var questionnaireService = retrofit.create(QuestionnaireService::class.java)

        var finishUserQuestionnaireDto: FinishUserQuestionnaireDto = FinishUserQuestionnaireDto()
        // Throws if DbManager.INSTANCE is null.
        finishUserQuestionnaireDto.user_id = DbManager.INSTANCE!!.dbUserId()
        finishUserQuestionnaireDto.questionnaire_id = quest_id

        questionnaireService.startQuestionnaire(
            finishUserQuestionnaireDto
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    var res: OutputResult<*> = JSONObject.parseObject(
                        it, OutputResult::class.java
                    )
                    if (res.status == Config.RESP.OK) {
                        // data comes back as a generic value, so it is turned back into JSON text
                        // and parsed again into the typed response.
                        var response: FetchQuestionsResp = JSONObject.parseObject(
                            res.data.toString(),
                            FetchQuestionsResp::class.java
                        )
                        // Clearing first means a repeated start replaces the questions rather than
                        // adding to them.
                        questions.clear()
                        questions.addAll(response.data)
                        // The reply also carries the updated user, which replaces every stored
                        // user.
                        DbManager.INSTANCE!!.deleteAllUser()
                        DbManager.INSTANCE!!.insertUser(response.user)
                        EventBus.getDefault().post(SjdtLoadQuestionEvent(Config.RESP.OK))
                    }else{
                        // Passes the server's own message to the finish event.
                        EventBus.getDefault().post(FinishActivityEvent(res.msg))
                    }
                },
                {
                    // A network failure also posts a finish event, with a fixed message.
                    EventBus.getDefault().post(FinishActivityEvent("请检查网络连接,并退出重试"))
                }
            )
    }

    class ViewModelFactory(context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        var context: Application = context

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SjdtActivityViewModel(context) as T
        }
    }
}
