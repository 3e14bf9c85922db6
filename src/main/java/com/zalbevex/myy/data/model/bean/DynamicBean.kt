package com.zalbevex.myy.data.model.bean

/**
 * 动态（猫片）
 * isPraise / isCollect are not sent by the server: they are set from the local praise and follow
 * records (praise and collect are the same flags under the other names the callers use). isExp
 * is the expanded state of the text in the list.
 */
data class DynamicBean(
    var dynamic_id: String = "",
    var user_id: String = "",
    var user_info: AllUserInfo = AllUserInfo(),
    var cat_group_info: CatGroupInfo = CatGroupInfo(),
    var content: ContentInfo = ContentInfo(),
    var address: String = "",
    var create_time: String = "",
    var create_time_format: String = "",
    var comment_count: Int = 0,
    var praise_count: Int = 0,
    var isPraise: Boolean = false,
    var isCollect: Boolean = false,
    var isExp: Boolean = false
) {
    var praise: Boolean
        get() = isPraise
        @JvmName("setPraiseFlag") set(value) {
            isPraise = value
        }

    var collect: Boolean
        get() = isCollect
        @JvmName("setCollectFlag") set(value) {
            isCollect = value
        }

    /**
     * 动态所属猫帮；个人动态时 nickname 为空
     */
    data class CatGroupInfo(
        var cat_group_id: String = "",
        var nickname: String? = null
    )

    /**
     * Text and attachments, under the keys "TEXT" and "FILES".
     */
    data class ContentInfo(
        var TEXT: String = "",
        var FILES: ArrayList<FILESInfo> = arrayListOf()
    ) {
        /**
         * One attachment: type (IMAGE / VIDEO), value_format (its full URL), width and height in
         * pixels.
         */
        data class FILESInfo(
            var type: String = "",
            var value_format: String = "",
            var width: Double = 0.0,
            var height: Double = 0.0
        )
    }
}
