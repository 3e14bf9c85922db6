/*
 * Kinds of report target, each holding a Chinese label in str; compare constants rather than
 * labels.
 */
package com.zalbevex.myy.data.model.enums

enum class ReportType(var str: String) {

    GROUP("群组"),
    USER("用户"),
    DYNAMIC("动态"),
    DYNAMIC_COMMENT("动态评论"),
    WISHCARD("心愿卡"),
    WISHCARD_COMMENT("心愿卡评论"),
    TASK("任务举报"),
    TRAVEL("旅行/猫遇"),
    TRAVEL_COMMENT("心愿卡评论"),
}
