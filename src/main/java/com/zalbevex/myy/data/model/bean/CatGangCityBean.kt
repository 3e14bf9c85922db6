package com.zalbevex.myy.data.model.bean

/**
 * 有猫帮的城市；number 为该城市的猫帮数
 */
data class CatGangCityBean(
    var city_code: String = "",
    var name: String = "",
    var number: Int = 0
)
