package com.zalbevex.myy.data.model.bean

/**
 * 猫会（出行）
 * sb is "1" when the user travels with a cat; travel_tags is a TagType code.
 */
data class CatMeetBean(
    var travel_id: String = "",
    var user_id: String = "",
    var user_info: AllUserInfo = AllUserInfo(),
    var content: ContentInfo = ContentInfo(),
    var sb: String = "0",
    var travel_tags: String = "",
    var create_time: String = "",
    var create_time_format: String = "",
    var comment_count: Int = 0,
    var praise_count: Int = 0
) {
    /**
     * Text and attachments, under the keys "TEXT" and "FILES" (files is the same list under the
     * other name the callers use).
     */
    data class ContentInfo(
        var TEXT: String = "",
        var FILES: ArrayList<FILESInfo> = arrayListOf()
    ) {
        val files: ArrayList<FILESInfo>
            get() = FILES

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
