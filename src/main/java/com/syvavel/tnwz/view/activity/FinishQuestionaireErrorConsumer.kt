package com.syvavel.tnwz.view.activity

import com.aleck.microtalk.core.MicroTalk
import com.syvavel.phone.event.ToastEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Closes the progress indicator and tells the user that the finish request failed.
 */
object FinishQuestionaireErrorConsumer: Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        MicroTalk.closeProgress()
        EventBus.getDefault().post(ToastEvent("请检查网络连接,并退出重试"))
    }
}
