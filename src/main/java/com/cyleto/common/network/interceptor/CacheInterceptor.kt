package com.cyleto.common.network.interceptor

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Goes to the network and, when that fails (no connection, timeout), answers from the client's
 * disk cache instead if it holds a response for the request. Without a cached response the
 * failure is passed on.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            if (request.method() != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (cached.isSuccessful) return cached
            cached.close()
            throw e
        }
    }
}
