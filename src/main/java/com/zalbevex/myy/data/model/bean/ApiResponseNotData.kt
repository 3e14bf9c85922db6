/*
 * Wraps a server reply with no payload; success needs code 10000 and a status other than "error",
 * and data is always null.
 */
package com.zalbevex.myy.data.model.bean

import com.cyleto.common.network.BaseResponse

data class ApiResponseNotData(
    val status: String,
    var code: Int,
    val message: String = ""
) : BaseResponse<Any?>() {

    override fun isSucces() = code == 10000 && status != "error"

    override fun getResponseCode() = code

    override fun getResponseMsg() = message

    override fun getResponseData(): Any? = null

}
