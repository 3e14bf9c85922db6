/*
 * A Function0 that does nothing, for callers that require some callback.
 */
package com.zalbevex.myy.app.ui.activity.wish

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
