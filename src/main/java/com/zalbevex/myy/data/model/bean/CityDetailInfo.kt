package com.zalbevex.myy.data.model.bean

/**
 * 城市（省级）信息
 * The server returns a flat list of cities; LocalDataManger groups it by province into parents
 * whose list holds every city of that province.
 */
data class CityDetailInfo(
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var code: String = "",
    var longitude: String = "",
    var latitude: String = ""
) {
    var list: ArrayList<ChildCityDetailInfo> = arrayListOf()
}
