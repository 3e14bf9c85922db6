package com.cyleto.common.ext.util

import android.content.Context
import android.view.View

/** [dp] density-independent pixels in pixels, rounded. */
fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** [dp] density-independent pixels in pixels, rounded, from this view's context. */
fun View.dp2px(dp: Int): Int = context.dp2px(dp)

/** [dp] density-independent pixels in pixels, rounded, for [context]. */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

/** Width of the screen in pixels. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Width of the screen in pixels. */
val Context.screenWidth: Int
    @JvmName("screenWidthOf") get() = getScreenWidth()

/** Width of the screen in pixels, for [context]. */
@JvmName("screenWidthFor")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

/** Height of the screen in pixels, for [context]. */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
