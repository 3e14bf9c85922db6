package com.zalbevex.myy.data.model.bean

/**
 * 添加动态的Bean
 * kind: personal 用户个人动态 | cat_group 猫群动态
 */
data class AddDynamicBean(
    var user_id: String = "",
    var kind: String = "",
    var cat_group_id: String = "",
    var city_code: String = "",
    //缩略图
    var thumbnail: String = "",
    //内容
    var content: ContentInfo = ContentInfo()
) {
    /**
     * Text and attachments go under the keys "TEXT" and "FILES".
     */
    data class ContentInfo(
        var TEXT: String = "",
        var FILES: ArrayList<FILESInfo> = arrayListOf()
    ) {
        /**
         * One attachment: type (IMAGE / VIDEO), value (uploaded file key), width and height.
         */
        data class FILESInfo(
            var type: String = "",
            var value: String = "",
            var width: String = "",
            var height: String = ""
        )
    }
}
