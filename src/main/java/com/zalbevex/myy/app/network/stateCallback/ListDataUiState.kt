package com.zalbevex.myy.app.network.stateCallback

/**
 * description :   处理返回ui数据结果的封装类
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,  //请求是否成功
    val errMessage: String = "",    //错误信息
    val isRefresh: Boolean = false, //是否是刷新
    val isEmpty: Boolean = false,//列表是否为空
    val hasMore: Boolean = false,//是否有下一页
    val isFirstEmpty: Boolean = false//第一页是否为空
,
    val total: Int = 0,
    val customNum: Int = 0,//自定义字段
    val customStr: String = "",//自定义字段
    var listData: ArrayList<T> = ArrayList()//数据
)
