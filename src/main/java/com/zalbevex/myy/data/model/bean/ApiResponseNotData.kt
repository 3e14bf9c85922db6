package com.zalbevex.myy.data.model.bean

data class ApiResponseNotData(
    val status: String,
    var code: Int,
    val message: String = ""
) {

    /**
     * Same success rule as ApiResponse, for replies without a data field.
     */
    fun isSucces() = code == 10000 && status != "error"

    fun getResponseCode() = code

    fun getResponseMsg() = message

}
