package com.zalbevex.myy.widget.dialog.meetfilter

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.data.model.enums.TagType
import com.zalbevex.myy.data.model.enums.WayType
import java.io.Serializable

/**
 * 猫会筛选 / 发布时选中的条件
 * Every choice except the tag is null until the user makes it. travel_time is the picked date as
 * text ("y-m-d") and travel_time_value the same date for re-opening the picker; travel_tools_pos
 * is the index of the picked travel tool, -1 for none. sb is "1" when travelling with a cat.
 * Passed between screens as Serializable or as JSON.
 */
data class CatMeetFilterBean(
    var travel_tags: TagType = TagType.NULL_TYPE,
    var travel_time: String? = null,
    var travel_time_value: DateEntity? = null,
    var start_city_code: String? = null,
    var start_city_name: String? = null,
    var end_city_code: String? = null,
    var end_city_name: String? = null,
    var travel_tools: WayType? = null,
    var travel_tools_pos: Int = -1,
    var sb: String? = null
) : Serializable
