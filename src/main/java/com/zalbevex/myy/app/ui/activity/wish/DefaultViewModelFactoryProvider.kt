/*
 * Reads the activity's default ViewModelProvider.Factory each time it is invoked, not at
 * construction, so it can serve as a deferred factory producer.
 */
package com.zalbevex.myy.app.ui.activity.wish

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
