package com.cyleto.common.network.interceptor.logging

import android.util.Log
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, URL, text body) and its response (code, time, text body) under the
 * tag "MyyHttp". Bodies that are not text (files, images) are logged by their type and size only.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        val requestText = if (body != null && isText(body.contentType())) {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readString(StandardCharsets.UTF_8)
        } else if (body != null) {
            "(${body.contentType()}, ${body.contentLength()} bytes)"
        } else {
            ""
        }
        Log.i(TAG, "--> ${request.method()} ${request.url()} $requestText")

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.i(TAG, "<-- FAILED ${request.url()}: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val responseBody = response.body()
        val responseText = if (responseBody != null && isText(responseBody.contentType())) {
            response.peekBody(MAX_LOGGED_BYTES).string()
        } else if (responseBody != null) {
            "(${responseBody.contentType()}, ${responseBody.contentLength()} bytes)"
        } else {
            ""
        }
        Log.i(TAG, "<-- ${response.code()} ${request.url()} (${tookMs}ms) $responseText")
        return response
    }

    private fun isText(type: MediaType?): Boolean {
        if (type == null) return false
        val subtype = type.subtype().lowercase()
        return type.type() == "text" || subtype.contains("json") || subtype.contains("xml") ||
            subtype == "x-www-form-urlencoded"
    }

    private companion object {
        const val TAG = "MyyHttp"
        const val MAX_LOGGED_BYTES = 1024L * 1024L
    }
}
