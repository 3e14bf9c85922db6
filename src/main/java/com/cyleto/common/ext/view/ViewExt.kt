package com.cyleto.common.ext.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Time of the last click let through by [clickNoRepeat] (null before the first one). */
private var lastClickTime: Long? = null

/** Time of the last action run by [clickRepeatInterVal] (null before the first one). */
private var lastRepeatTime: Long? = null

/** True when there was no [last] time or at least [interval] ms have passed since it. */
private fun passed(last: Long?, interval: Long, now: Long): Boolean =
    last == null || now - last >= interval

/**
 * Sets a click listener that runs [action], except for a click that comes less than [interval] ms
 * after the last click let through (on any view), which is ignored.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (passed(lastClickTime, interval, now)) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * Runs [action] unless the last action run through this function was less than [interval] ms
 * ago, so repeated calls (touch events, repeated taps) do it once.
 */
fun clickRepeatInterVal(interval: Long = 500, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (passed(lastRepeatTime, interval, now)) {
        lastRepeatTime = now
        action()
    }
}

/** Calls [action] with the new text after each change of this field's text. */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}

/** This view's text without leading and trailing whitespace. */
fun TextView.textStringTrim(): String = text.toString().trim()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Visible when [flag] is true, else gone. */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/** Visible when [flag] is true, else invisible. */
fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/** Scrolls smoothly until the item at [position] is at the top (start) of the list. */
fun RecyclerView.smoothMoveToPosition(position: Int) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
}
