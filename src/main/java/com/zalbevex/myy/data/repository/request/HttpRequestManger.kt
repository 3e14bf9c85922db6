/*
 * Holds one shared HttpRequestManger, created lazily under a lock on first use.
 */
package com.zalbevex.myy.data.repository.request

class HttpRequestManger {////协程



}
val httpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
