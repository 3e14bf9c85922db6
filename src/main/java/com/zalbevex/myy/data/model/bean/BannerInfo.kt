package com.zalbevex.myy.data.model.bean

/**
 * 猫猫圈广场 banner
 */
data class BannerInfo(
    var activity_title: String = "",
    var activity_image: String = "",
    var activity_url: String = ""
)
