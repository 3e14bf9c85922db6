package com.zalbevex.myy.data.model.bean

/**
 * 收货地址
 * contact is null while the user has not set an address.
 */
data class OrderAddress(
    var contact: String? = null,
    var phone: String = "",
    var city: String = "",
    var address: String = ""
)
