/*
 * At process start, fills the shared stores before any screen runs, then keeps a weak reference to
 * the activity resumed last. injectCloseButton reads that reference, so it acts on whichever
 * activity was resumed most recently, even if that activity is now paused. It does nothing if no
 * activity has been resumed yet or the activity has been collected.
 */
package com.syvavel.phone

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.aleck.microtalk.database.ShareData
import com.syvavel.phone.database.DbManager
import com.syvavel.taskGuide.utils.TaskGuide
import com.syvavel.taskGuide.utils.TaskGuideShareData
import java.lang.ref.WeakReference

/**
 * Sets up the stores every screen reads (ShareData, the task guide's data, the local user
 * database) and follows which activity is in front, for the ads' close button.
 */
class AppApplication : Application() {

    companion object {
        /**
         * Weak, so holding it does not keep a destroyed activity from being garbage-collected.
         */
        private var front: WeakReference<Activity>? = null

        /** Puts AdController's close button on the activity now in front. */
        @JvmStatic
        fun injectCloseButton() {
            front?.get()?.let { AdController.injectCloseButton(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ShareData.init(this)
        TaskGuideShareData.init(this)
        TaskGuide.init(this)
        // Called only to create the database manager now; the returned instance is not kept.
        DbManager.getInstance(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                front = WeakReference(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
