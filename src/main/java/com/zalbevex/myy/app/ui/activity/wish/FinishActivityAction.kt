/*
 * Closes the captured activity by calling finish on it when invoked.
 */
package com.zalbevex.myy.app.ui.activity.wish

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class FinishActivityAction(private val activity: WishOrCatDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
