package com.zalbevex.myy.data.model.bean

/**
 * App版本信息
 * When version_code - installed version >= force_size, the update is forced.
 */
data class AppVersion(
    var version_code: Int = 0,
    var version_name: String = "",
    var desc: String = "",
    var download_url: String = "",
    var force_size: Int = 0
)
