/*
 * Binds TypeTagBean items to filter tag chips, styles each chip by its isSelect flag and labels it
 * with the tag's text; taps on the label are routed as child clicks.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.TagType

class TypeTagAdapter : BaseQuickAdapter<TypeTagBean, BaseViewHolder>(R.layout.adapter_dialog_filter_type) {

    init {
        addChildClickViewIds(R.id.tvTagName)
    }

    /**
     * Five tags, all unselected, in a fixed order that differs from the icon order in
     * BottomSelectMeetTagDialog.
     */
    var tagList: ArrayList<TypeTagBean> = object : ArrayList<TypeTagBean>() {
        init {
            add(TypeTagBean(false, TagType.TAG_BACK_SCHOOL))
            add(TypeTagBean(false, TagType.TAG_GO_BUS))
            add(TypeTagBean(false, TagType.TAG_OUT_WORK))
            add(TypeTagBean(false, TagType.TAG_TRAVEL))
            add(TypeTagBean(false, TagType.TAG_GO_HOME))
        }
    }

    override fun convert(holder: BaseViewHolder, item: TypeTagBean) {
        // Unselected chips get a per-tag background with colorBlack333 text; selected chips share
        // one drawable with white text. The label text is set in both cases.
        if (!item.isSelect) {
            holder.setBackgroundResource(R.id.tvTagName, item.data.filterTagRes)
            holder.setTextColorRes(R.id.tvTagName, R.color.colorBlack333)
        } else {
            holder.setTextColorRes(R.id.tvTagName, R.color.colorWhite)
            holder.setBackgroundResource(R.id.tvTagName, R.drawable.ic_filter_tag_select)
        }
        holder.setText(R.id.tvTagName, item.data.tagStr)
    }

}
