/*
 * Gives the guide check a fixed answer and keeps no state.
 */
package com.syvavel.phone.utils

object GuideUtils {
    /** The app defines no guide steps, so none is ever left unfinished. */
    fun isAllGuideFinish(): Boolean = true
}
