/*
 * Configures the shared OkHttp client and Retrofit builder for the app's API. Requests get a 10
 * MiB disk cache, cookies persisted in SharedPreferences, and four interceptors. Retrofit gets a
 * LiveData call adapter and a plain Gson converter. INSTANCE holds one NetworkApi for the process.
 */
package com.zalbevex.myy.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.cyleto.common.base.appContext
import com.cyleto.common.network.BaseNetworkApi
import com.cyleto.common.network.interceptor.CacheInterceptor
import com.cyleto.common.network.interceptor.logging.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {
    /**
     * 使用sharePreference存储cookie
     * 若要使用内存存储,将SharedPrefsCookiePersistor替换为MemoryCookiePersistor即可
     */
    val cookieJar: PersistentCookieJar by lazy {
        // Created on first access, so SharedPreferences are only touched once the client is built.
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            cache(
                Cache(
                    File(
                        appContext.cacheDir,
                        "myy_cache"
                    ), 10 * 1024 * 1024L
                )
            )
            cookieJar(cookieJar)
            // Application interceptors run in the order added: headers are set before logging sees
            // the request, and UserAuthInterceptor is innermost, so it sees the response first.
            addInterceptor(MyyHeadInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(LogInterceptor())
            addInterceptor(UserAuthInterceptor())
            connectTimeout(10L, TimeUnit.SECONDS)
            // Connecting may take 10 seconds, but each read or write only 5.
            readTimeout(5L, TimeUnit.SECONDS)
            writeTimeout(5L, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.apply {
            addCallAdapterFactory(LiveDataCallAdapterFactory())
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        }
        return builder
    }


    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
