package com.cyleto.common.util.code

import android.app.Activity
import com.cyleto.common.ext.lifecycle.KtxActivityManger

/**
 * The app's open activities, as [KtxActivityManger] tracks them.
 */
object ActivityUtils {

    /** The activity on top; throws IllegalStateException when no activity is open. */
    @JvmStatic
    fun getTopActivity(): Activity =
        KtxActivityManger.currentActivity ?: throw IllegalStateException("no activity is open")

    /** Finishes every open activity. */
    @JvmStatic
    fun finishAllActivities() {
        KtxActivityManger.openActivities.forEach { if (!it.isFinishing) it.finish() }
    }

    /** Finishes every open activity of class [clz]. */
    @JvmStatic
    fun finishActivity(clz: Class<out Activity>) {
        KtxActivityManger.openActivities.forEach { if (it.javaClass == clz && !it.isFinishing) it.finish() }
    }
}
