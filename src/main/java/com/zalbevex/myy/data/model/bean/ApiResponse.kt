/*
 * Wraps a server reply for BaseResponse; success needs code 10000 and a status other than "error".
 */
package com.zalbevex.myy.data.model.bean

import com.cyleto.common.network.BaseResponse

data class ApiResponse<T>(val status:String,var code: Int,val message: String = "",val data: T):BaseResponse<T>() {

    override fun isSucces() = code == 10000 && status != "error"

    override fun getResponseCode() = code

    override fun getResponseData() = data

    override fun getResponseMsg() = message
}
