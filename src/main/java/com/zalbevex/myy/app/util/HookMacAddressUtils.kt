package com.zalbevex.myy.app.util

import android.content.Context

/**
 * 隐私合规: marks the time before the privacy statement is accepted, during which no MAC
 * address may be read.
 */
object HookMacAddressUtils {

    @Volatile
    var isHooked = false
        private set

    fun hookMacAddress(context: Context) {
        isHooked = true
    }

    fun closeHookMacAddress() {
        isHooked = false
    }
}
