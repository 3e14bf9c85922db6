/*
 * A click handler that ignores the clicked view and does nothing.
 */
package com.zalbevex.myy.app.ui.activity.wish

internal object NoOpViewClick : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(v: android.view.View) {}
}
