/*
 * Accepts a dialog callback id and ignores it; every call does nothing.
 */
package com.zalbevex.myy.app.ui.activity.wish

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object FellowShipTipCallback : Function1<Int, Unit> {
    override fun invoke(callId: Int) {
    }
}
