package com.cyleto.common.util.code

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.cyleto.common.base.appContext

object ClipboardUtils {

    /** Puts [text] on the system clipboard. */
    @JvmStatic
    fun copyText(text: CharSequence?) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(appContext.packageName, text))
    }
}
