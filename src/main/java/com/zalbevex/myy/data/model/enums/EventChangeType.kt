/*
 * Ten change kinds, each with a Chinese hint; several, such as PRAISE and CancelPraise, come in
 * pairs.
 */
package com.zalbevex.myy.data.model.enums

enum class EventChangeType(var hint:String) {

    Refresh("刷新数据"),
    DeleteDynamic("删除动态"),
    DeleteMeet("删除猫遇"),
    Comment("评论"),
    DeleteComment("删除评论"),
    REPLY("回复"),
    DeleteREPLY("删除回复"),
    PRAISE("点赞"),
    CancelPraise("取消点赞"),
    FOLLOW("关注")
}
