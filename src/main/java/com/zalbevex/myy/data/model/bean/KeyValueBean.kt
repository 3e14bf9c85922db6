package com.zalbevex.myy.data.model.bean

/**
 * 统计明细中的一项
 */
data class KeyValueBean(
    var key: String = "",
    var value: String = ""
)
