package com.zalbevex.myy.data.model.bean

/**
 * 城市（市级）信息，与 CityDetailInfo 同样的字段
 * A default-constructed one (all empty) means "no area selected".
 */
data class ChildCityDetailInfo(
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var code: String = "",
    var longitude: String = "",
    var latitude: String = ""
)
