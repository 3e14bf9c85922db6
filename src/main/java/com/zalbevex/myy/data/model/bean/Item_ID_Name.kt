package com.zalbevex.myy.data.model.bean

/**
 * id 与名称
 */
data class Item_ID_Name(
    var id: String = "",
    var name: String = ""
)
