/*
 * Finishes the owning consumer's activity whenever this no-argument function is invoked.
 */
package com.syvavel.tnwz.view.activity

class FinishQuestionaireAction(private val owner: FinishQuestionaireConsumer) : () -> Unit {
    override fun invoke() {
        owner.activity.finish()
    }
}
