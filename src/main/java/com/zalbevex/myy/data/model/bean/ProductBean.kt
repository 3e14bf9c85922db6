package com.zalbevex.myy.data.model.bean

/**
 * 充值商品：money 元可得 coin 猫币；code 是下单时提交的商品编码
 */
data class ProductBean(
    var code: String = "",
    var money: Int = 0,
    var coin: Int = 0
)
