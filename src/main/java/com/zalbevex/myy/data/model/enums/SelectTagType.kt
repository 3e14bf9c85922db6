/*
 * Selectable trip tags, each with a plain and an _ed drawable id, a Chinese label and a TagType.
 */
package com.zalbevex.myy.data.model.enums

import com.zalbevex.myy.R

enum class SelectTagType(var tagRes:Int,var tagEdRes:Int, var tagStr:String, var tagType:TagType) {

    /**
     * Each constant maps to the TagType constant of the same name, so keep the two lists aligned
     * when adding a tag.
     */
    TAG_BACK_SCHOOL(R.drawable.ic_select_go_school,R.drawable.ic_select_go_school_ed,"返校",TagType.TAG_BACK_SCHOOL),
    TAG_GO_BUS(R.drawable.ic_select_go_bus,R.drawable.ic_select_go_bus_ed,"通勤",TagType.TAG_GO_BUS),
    TAG_OUT_WORK(R.drawable.ic_select_out_work,R.drawable.ic_select_out_work_ed,"出差",TagType.TAG_OUT_WORK),
    TAG_TRAVEL(R.drawable.ic_select_travel,R.drawable.ic_select_travel_ed,"旅行",TagType.TAG_TRAVEL),
    TAG_GO_HOME(R.drawable.ic_select_go_home,R.drawable.ic_select_go_home_ed,"回家",TagType.TAG_GO_HOME)
}
