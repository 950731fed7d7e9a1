/*
 * Does nothing when invoked, because its invoke body is empty.
 */
package com.syvavel.tnwz.view.activity

object ShowQuestRuleDailogAction : () -> Unit {
    override fun invoke() {
    }
}
