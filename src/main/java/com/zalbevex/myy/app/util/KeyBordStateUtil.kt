package com.zalbevex.myy.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes in [activity]'s window, by watching the visible
 * frame of the content view on each global layout: when the hidden part of the window is larger
 * than a fifth of its height, the keyboard is taken to be showing with that height.
 */
class KeyBordStateUtil(activity: Activity) {

    interface onKeyBordStateListener {
        fun onSoftKeyBoardShow(keyboardHeight: Int)
        fun onSoftKeyBoardHide()
    }

    private val rootView: View = activity.window.decorView
    private var listener: onKeyBordStateListener? = null
    private var showing = false
    private var lastHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val total = rootView.height
        val keyboardHeight = total - rect.bottom
        val show = total > 0 && keyboardHeight > total / 5
        if (show) {
            if (!showing || keyboardHeight != lastHeight) {
                showing = true
                lastHeight = keyboardHeight
                listener?.onSoftKeyBoardShow(keyboardHeight)
            }
        } else if (showing) {
            showing = false
            lastHeight = 0
            listener?.onSoftKeyBoardHide()
        }
    }

    fun addOnKeyBordStateListener(listener: onKeyBordStateListener) {
        removeOnKeyBordStateListener()
        this.listener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeOnKeyBordStateListener() {
        listener = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
