package com.zalbevex.myy.app.chat.model

/**
 * 地图附近地点
 * distance is in metres; 0 or less means unknown. checked marks the row picked in the list.
 */
data class MapNearbyInfo(
    var name: String = "",
    var address: String = "",
    var distance: Int = 0,
    var checked: Boolean = false
)
