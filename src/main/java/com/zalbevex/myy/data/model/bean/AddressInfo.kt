package com.zalbevex.myy.data.model.bean

/**
 * 用户地址；city_format is the display text of the city
 */
data class AddressInfo(
    var city_format: String = ""
)
