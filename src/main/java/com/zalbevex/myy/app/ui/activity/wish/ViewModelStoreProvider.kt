/*
 * Returns the activity's ViewModelStore at call time, so it can be passed as a deferred store
 * producer.
 */
package com.zalbevex.myy.app.ui.activity.wish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
