package com.zalbevex.myy.app.network

/**
 * 网络请求发起者
 */
val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built on first access. Retrofit requires the base URL to end with "/".
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://app-server.example/api/")
}
