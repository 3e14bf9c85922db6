package com.cyleto.common.util.code

import android.util.Log

object LogUtils {

    /** Logs [contents] at info level under [tag], one item a line. */
    @JvmStatic
    fun iTag(tag: String, vararg contents: Any?) {
        Log.i(tag, contents.joinToString("\n"))
    }
}
