/*
 * Posts tasks to one Handler on the main looper, so they run on the UI thread whichever thread
 * schedules them. delayLoop posts the same Runnable again after each run, and cancel removes that
 * object's pending post. Because only that one object is ever posted again, removing it stops the
 * loop.
 */
package com.aleck.microtalk.scheduler

import android.os.Handler
import android.os.Looper

/** Runs tasks later on the main thread. */
object Scheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun delay(task: () -> Unit, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    /** Runs task after delayMillis, then every periodMillis, until the returned loop is cancelled. */
    fun delayLoop(task: () -> Unit, delayMillis: Long, periodMillis: Long): Runnable {
        val loop = object : Runnable {
            override fun run() {
                task()
                handler.postDelayed(this, periodMillis)
            }
        }
        handler.postDelayed(loop, delayMillis)
        return loop
    }

    fun cancel(loop: Runnable) {
        handler.removeCallbacks(loop)
    }
}
