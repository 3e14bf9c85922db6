package com.zalbevex.myy.data.model.bean

/**
 * 伴侣意向愿望（猫片日记卡）
 * reply_user is the id of the user who replied ("" when nobody did); reply holds that reply.
 * isPraise (also readable and writable as praise) is set from the local praise records.
 */
data class WishBean(
    var wish_id: String = "",
    var user_id: String = "",
    var owner_user_id: String = "",
    var user_info: AllUserInfo = AllUserInfo(),
    var owner_user_info: AllUserInfo = AllUserInfo(),
    var reply_user: String = "",
    var reply_user_info: AllUserInfo = AllUserInfo(),
    var reply: ReplyInfo = ReplyInfo(),
    var text: String = "",
    var create_time: String = "",
    var praise_count: Int = 0,
    var comment_count: Int = 0,
    var isPraise: Boolean = false
) {
    var praise: Boolean
        get() = isPraise
        @JvmName("setPraiseFlag") set(value) {
            isPraise = value
        }

    /**
     * The reply, under the keys "TEXT" and "FILES"; TEXT is null while there is no reply. text and
     * files are the same values under the other names the callers use.
     */
    data class ReplyInfo(
        var TEXT: String? = null,
        var FILES: ArrayList<FILESInfo> = arrayListOf()
    ) {
        var text: String?
            get() = TEXT
            set(value) {
                TEXT = value
            }

        var files: ArrayList<FILESInfo>
            get() = FILES
            set(value) {
                FILES = value
            }

        /**
         * One attachment: type (IMAGE / VIDEO), value_format (its URL) and value_thumbnail_format
         * (the URL of its still image).
         */
        data class FILESInfo(
            var type: String = "",
            var value_format: String = "",
            var value_thumbnail_format: String = ""
        )
    }
}
