package com.cyleto.common.widget.badge

import android.content.Context

object DisplayUtil {

    /** [dpValue] density-independent pixels in pixels of [context]'s display, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
