package com.cyleto.common.network

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * A failed request: [errCode] is the server's code (or the HTTP status, or -1 when the request
 * failed on the device), [errorMsg] the text to show, also the exception's message.
 */
class AppException(
    val errCode: Int,
    errorMsg: String?,
    cause: Throwable? = null
) : Exception(errorMsg.orEmpty(), cause) {

    val errorMsg: String = errorMsg.orEmpty()

    companion object {
        /** [e] itself when it is an AppException, else an AppException describing it. */
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "服务器异常(${e.code()})", e)
            is JsonParseException -> AppException(-1, "数据解析错误", e)
            is SocketTimeoutException -> AppException(-1, "网络连接超时", e)
            is IOException -> AppException(-1, "网络连接失败,请检查网络", e)
            else -> AppException(-1, e.message ?: e.javaClass.simpleName, e)
        }
    }
}
