package com.cyleto.common.util.code

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.cyleto.common.base.appContext

/**
 * Toasts over the application context. [make] starts a toast whose gravity and length can be set
 * before [show]; a toast asked for off the main thread is shown on it.
 */
class ToastUtils private constructor() {

    private var gravity = -1
    private var xOffset = 0
    private var yOffset = 0
    private var isLong = false

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): ToastUtils {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        return this
    }

    fun setDurationIsLong(isLong: Boolean): ToastUtils {
        this.isLong = isLong
        return this
    }

    fun show(text: CharSequence?) {
        val shown = text ?: ""
        runOnMain {
            val toast = Toast.makeText(appContext, shown, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset)
            toast.show()
        }
    }

    fun show(@StringRes resId: Int) {
        show(appContext.getString(resId))
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun make(): ToastUtils = ToastUtils()

        /** A short toast at the system's default place. */
        @JvmStatic
        fun showShort(text: CharSequence?) {
            make().show(text)
        }

        private fun runOnMain(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
        }
    }
}
