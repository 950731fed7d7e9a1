/*
 * Handles the response string from finishing the questionnaire by parsing the outer OutputResult
 * and then its data as a RequestUserInfoResp. When the status is OK, it replaces the stored user,
 * posts a refresh event, closes the progress indicator, shows a toast and schedules the activity's
 * finish.
 */
package com.syvavel.tnwz.view.activity

import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.utils.ToastUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.model.OutputResult

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class FinishQuestionaireConsumer(val activity: SjdtActivity) : Consumer<String> {
    @Throws(Exception::class)
    override fun accept(result: String) {
        val resultObject: OutputResult<*> = JSONObject.parseObject(result, OutputResult::class.java)
        // The outer data has no concrete type, so it is turned back into a string and parsed a
        // second time to get the typed response.
        val responseObject: RequestUserInfoResp = JSONObject.parseObject(resultObject.data.toString(), RequestUserInfoResp::class.java)
        LogUtils.d("finishQuestionaire result " + JSON.toJSONString(resultObject.data))
        // Any other status does nothing here, which leaves the progress indicator open.
        if (responseObject.status == Config.RESP.OK) {
            //刷新用户信息显示
            DbManager.INSTANCE!!.deleteAllUser()
            // Existing users are deleted first so that the returned user replaces them.
            DbManager.INSTANCE!!.insertUser(responseObject.data)
            LogUtils.d("finishQuestionaire result2 " + JSON.toJSONString(responseObject.data))
            EventBus.getDefault().post(RefreshUserEvent())

            MicroTalk.closeProgress()
            ToastUtils.showToast(activity, "恭喜您，获取金币成功")
            // Passes this consumer so that the delayed action can reach its activity and finish
            // it.
            Scheduler.delay(FinishQuestionaireAction(this),500)
        }
    }
}
