package com.zalbevex.myy.data.model.bean

/**
 * 商城商品
 * Prices are in 猫贝. goods_banner holds the banner image URLs, goods_detail the detail image URLs.
 */
data class GoodsBean(
    var goods_id: String = "",
    var goods_name: String = "",
    var goods_thumbnail: String = "",
    var origin_price: Int = 0,
    var current_price: Int = 0,
    var goods_banner: ArrayList<String> = arrayListOf(),
    var goods_detail: ArrayList<String> = arrayListOf()
)
