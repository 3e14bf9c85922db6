package com.cyleto.common.base

import android.app.Application

/**
 * The application, set by [BaseApp.onCreate]. Read it only after the application has been created.
 */
lateinit var appContext: Application
    internal set

/**
 * The same application as [appContext], for callers that ask for it as a function.
 */
@JvmName("requireAppContext")
fun getAppContext(): Application = appContext
