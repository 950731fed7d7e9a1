package com.syvavel.tnwz.view.activity

import io.reactivex.functions.Consumer

/**
 * Drops every error; nothing is logged, shown or closed.
 */
object FinishQuestionaireErrorConsumer: Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
    }
}
