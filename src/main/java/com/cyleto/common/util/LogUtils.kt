package com.cyleto.common.util

import android.util.Log

/**
 * Debug logging for the app's own tags.
 */
object LogUtils {

    /** Logs [msg] at debug level under [tag]. */
    fun debugInfo(msg: String, tag: String) {
        Log.d(tag, msg)
    }
}
