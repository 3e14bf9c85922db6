package com.cyleto.common.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.cyleto.common.ext.lifecycle.KtxActivityManger

/**
 * Base application: sets [appContext], tracks activities for [KtxActivityManger] and owns the
 * ViewModels that live as long as the app (see [getAppViewModelProvider]).
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    private val appFactory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(KtxActivityManger.lifecycleCallbacks)
    }

    /**
     * A provider over the application's own store: the same ViewModel instance for the whole app.
     */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, appFactory)
}
