package com.zalbevex.myy.data.model.bean

/**
 * 分页列表数据
 * data holds one page; total is the number of rows over all pages (paging uses it); max_total is
 * the overall count shown to the user, e.g. "已有N人许愿".
 */
data class BaseRequestDataInfo<T>(
    var data: ArrayList<T> = arrayListOf(),
    var total: Int = 0,
    var page: Int = 1,
    var perpage: Int = 20,
    var max_total: Int = 0
)
