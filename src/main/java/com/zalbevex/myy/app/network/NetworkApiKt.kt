package com.zalbevex.myy.app.network

/**
 * 网络请求发起者
 */
val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first access. Retrofit requires the base URL to end with "/". The setting
    // myy.api.url points runs and tests at another server; the given URL is its default.
    NetworkApi.INSTANCE.getApi(ApiService::class.java, System.getProperty("myy.api.url", "https://app-server.example/api/"))
}
