package com.zalbevex.myy.app.network

import android.content.Context

/**
 * Hands out Retrofit services for callers that are not coroutine based (the IM task and info
 * provider). Services come from the same client set-up as [NetworkApi] (interceptors, cookies,
 * cache, call adapters and Gson), against the same base URL as [apiService].
 */
class HttpClientManager private constructor() {

    /** Builds the services; read from Java as getClient(). */
    val client = Client()

    class Client internal constructor() {
        /** A service of [serviceClass], e.g. createService(ApiService::class.java). */
        fun <T> createService(serviceClass: Class<T>): T =
            NetworkApi.INSTANCE.getApi(
                serviceClass,
                System.getProperty("myy.api.url", "https://app-server.example/api/")
            )
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClientManager() }

        /** The one shared manager; the context is not kept. */
        @JvmStatic
        fun getInstance(context: Context): HttpClientManager = instance
    }
}
