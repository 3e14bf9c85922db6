package com.cyleto.common.ext.util

import android.util.Log

private const val DEFAULT_TAG = "Myy"

/** Logs this text at info level under [tag]. */
fun String.logi(tag: String = DEFAULT_TAG) {
    Log.i(tag, this)
}

/** Logs this text at error level under [tag]. */
fun String.loge(tag: String = DEFAULT_TAG) {
    Log.e(tag, this)
}

/** Logs this text at debug level under [tag]. */
fun String.logd(tag: String = DEFAULT_TAG) {
    Log.d(tag, this)
}

/** Logs [msg] at info level under [tag]. */
@JvmName("logiMsg")
fun logi(msg: String?, tag: String = DEFAULT_TAG) {
    Log.i(tag, msg.toString())
}

/** Logs [msg] at error level under [tag]. */
@JvmName("logeMsg")
fun loge(msg: String?, tag: String = DEFAULT_TAG) {
    Log.e(tag, msg.toString())
}

/** Logs [msg] at debug level under [tag]. */
@JvmName("logdMsg")
fun logd(msg: String?, tag: String = DEFAULT_TAG) {
    Log.d(tag, msg.toString())
}
