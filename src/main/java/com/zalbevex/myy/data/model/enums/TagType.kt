/*
 * Defines the fixed set of trip tags, each pairing a tag drawable, a filter drawable, a display
 * label and a string code. NULL_TYPE has blank text and reuses TAG_GO_HOME's drawables.
 */
package com.zalbevex.myy.data.model.enums

import com.zalbevex.myy.R

/**
 * The properties are var, so assigning one changes that constant everywhere in the process.
 */
enum class TagType(
    var tagRes: Int,
    var filterTagRes: Int,
    var tagStr: String,
    var code: String
) {

    /**
     * 返校
     */
    TAG_BACK_SCHOOL(R.drawable.ic_tag_back_school, R.drawable.ic_filter_back_school, "返校", "fanxiao"),
    /**
     * 通勤
     */
    TAG_GO_BUS(R.drawable.ic_tag_go_bus, R.drawable.ic_filter_go_bus, "通勤", "tongqin"),
    /**
     * 出差
     */
    TAG_OUT_WORK(R.drawable.ic_tag_out_work, R.drawable.ic_filter_out_work, "出差", "chuchai"),
    /**
     * 旅行
     */
    TAG_TRAVEL(R.drawable.ic_tag_travel, R.drawable.ic_filter_travel, "旅行", "lvxing"),
    /**
     * 回家
     */
    TAG_GO_HOME(R.drawable.ic_tag_go_home, R.drawable.ic_filter_go_home, "回家", "huijia"),

    /**
     * 空
     */
    NULL_TYPE(R.drawable.ic_tag_go_home, R.drawable.ic_filter_go_home, "", "");

}
