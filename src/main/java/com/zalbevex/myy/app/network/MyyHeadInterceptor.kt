/*
 * Adds client identity headers to each OkHttp request. intercept copies the request, swaps in the
 * userAgent property, adds fixed headers, adds the token headers only when CacheUtil holds them,
 * then proceeds. userAgent is built once, escaped for header use, and cached in CacheUtil for
 * later requests.
 */
package com.zalbevex.myy.app.network

import android.os.Build
import android.webkit.WebSettings
import com.zalbevex.myy.app.util.CacheUtil
import com.cyleto.common.base.appContext
import com.cyleto.common.util.code.RomUtils
import okhttp3.Interceptor
import okhttp3.Response

class MyyHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // removeHeader first leaves exactly one User-Agent; the other headers use addHeader, so a
        // name already on the request would appear twice.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent)
        builder.addHeader("Server-Version", "v4.0")
        builder.addHeader("Platform", "android")
        if (CacheUtil.getLoginToken() != "")
            // The token goes out with the mjx prefix, e.g. token abc is sent as "mjx abc".
            builder.addHeader("Authorization", "mjx ${CacheUtil.getLoginToken()}")
        if (CacheUtil.getPushToken() != "")
            builder.addHeader("Device-Token", CacheUtil.getPushToken().toString())
        builder.addHeader("Device-Info", RomUtils.getRomInfo().name.toString())
        return chain.proceed(builder.build())
    }

    private val userAgent: String
        get() {
            if (CacheUtil.getKeyForValue("userAgent") == "") {
                val userAgent: String
                // getDefaultUserAgent needs API 17; below that, or if it throws, the JVM
                // http.agent property is used.
                userAgent = if (Build.VERSION.SDK_INT >= 17) {
                    try {
                        WebSettings.getDefaultUserAgent(appContext)
                    } catch (e: Exception) {
                        System.getProperty("http.agent")
                    }
                } else {
                    System.getProperty("http.agent")
                }
                //将header中不允许的非可见ASCII字符转义为\uXXXX
                val stringBuffer = StringBuffer()
                var i = 0
                val length = userAgent.length
                while (i < length) {
                    val c = userAgent[i]
                    if (c.code <= 31 || c.code >= 127) {
                        stringBuffer.append(String.format("\\u%04x", c.code.toInt()))
                    } else {
                        stringBuffer.append(c)
                    }
                    i++
                }
                CacheUtil.setKeyForValue("userAgent", stringBuffer.toString())
                return stringBuffer.toString()
            } else {
                return CacheUtil.getKeyForValue("userAgent")
            }

        }

}
