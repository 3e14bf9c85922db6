package com.zalbevex.myy.data.model.bean

/**
 * 城市里的学校
 */
data class SchoolListInfo(
    var school_id: String = "",
    var school_name: String = ""
)
