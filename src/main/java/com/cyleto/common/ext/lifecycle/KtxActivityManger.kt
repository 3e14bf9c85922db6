package com.cyleto.common.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyleto.common.base.appContext

/**
 * The app's open activities, in the order they were last resumed (the last one is on top).
 * [com.cyleto.common.base.BaseApp] keeps it up to date through [lifecycleCallbacks].
 */
object KtxActivityManger {

    private val activities = mutableListOf<Activity>()

    /** The open activities, the top one last. */
    internal val openActivities: List<Activity> get() = activities.toList()

    /** The activity on top: the one resumed last that is not destroyed; null when none is open. */
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    /** The class of [currentActivity], or null when none is open. */
    @JvmName("currentActivityClass")
    fun getCurrentActivity(): Class<out Activity>? = currentActivity?.javaClass

    /** Finishes every open activity except those of class [keep]. */
    fun finishAllActivity(keep: Class<*>) {
        activities.toList().forEach {
            if (it.javaClass != keep && !it.isFinishing) it.finish()
        }
    }

    /** Starts [cls] with [bundle] as extras, from the current activity (or the application). */
    fun startActEx(cls: Class<*>, bundle: Bundle) {
        val from: Context = currentActivity ?: appContext
        val intent = Intent(from, cls).putExtras(bundle)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    internal val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
