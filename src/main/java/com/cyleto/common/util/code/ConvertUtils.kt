package com.cyleto.common.util.code

import android.content.res.Resources

object ConvertUtils {

    /** [dpValue] density-independent pixels in pixels of the screen, rounded. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int =
        (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
