/*
 * Checks each response for token changes after the request runs. A non-empty New-Authorization
 * header replaces the stored token. Without it, the body is peeked as JSON; a code of 403 clears
 * stored data and the token and sends the user to login. The response is always returned
 * unchanged.
 */
package com.zalbevex.myy.app.network

import com.zalbevex.myy.App
import com.zalbevex.myy.app.util.CacheUtil
import com.cyleto.common.ext.util.loge
import com.cyleto.common.ext.util.logi
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class UserAuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val newAuthorization = response.header("New-Authorization")
        if (newAuthorization != null && newAuthorization != "") {
            logi("修改token", "SamToken")
            CacheUtil.setToken(newAuthorization)
        } else {
            val responseBody = response.body()
            if (responseBody != null) {
                val source = responseBody.source()
                // Buffers the whole body so it can be read here without consuming it.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer()
                val charset = StandardCharsets.UTF_8
                try {
                    // Reading a clone leaves the original buffer intact for the caller's
                    // converter.
                    val jsonStr = buffer.clone().readString(charset)
                    val jsonObject = JSONObject(jsonStr)
                    val code = jsonObject.getInt("code")
                    if (code == 403) {
                        loge("$code=======${request.url()}", "SamHttpError")
                        CacheUtil.deleteDb()
                        CacheUtil.setToken("")
                        App.instance.jumpLogin()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return response
    }
}
