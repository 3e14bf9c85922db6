/*
 * Binds WayBean items to filter rows that show each way's icon and text, styled by isSelect; taps
 * anywhere on the row root are routed as child clicks. It works like TypeTagAdapter, but the
 * background goes on the root view rather than the label.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.WayType

class WayTypeAdapter : BaseQuickAdapter<WayBean, BaseViewHolder>(R.layout.adapter_dialog_filter_way_type) {

    init {
        addChildClickViewIds(R.id.rootView)
    }

    /**
     * Six ways, all unselected, in a fixed order.
     */
    var tagList: ArrayList<WayBean> = object : ArrayList<WayBean>() {
        init {
            add(WayBean(false, WayType.WAY_AIRPLANE))
            add(WayBean(false, WayType.WAY_TRAIN))
            add(WayBean(false, WayType.WAY_BUS))
            add(WayBean(false, WayType.WAY_SUBWAY))
            add(WayBean(false, WayType.WAY_CAR))
            add(WayBean(false, WayType.WAY_LONG_BUS))
        }
    }

    override fun convert(holder: BaseViewHolder, item: WayBean) {
        // Selected rows get the black rounded background with white text, and unselected rows the
        // default rounded background with colorTextColor_999 text. The icon and text are set on
        // every bind, whatever the state.
        if (item.isSelect) {
            holder.setTextColorRes(R.id.tvTagName, R.color.colorWhite)
            holder.setBackgroundResource(R.id.rootView, R.drawable.shape_bg_black_r_15)
        } else {
            holder.setTextColorRes(R.id.tvTagName, R.color.colorTextColor_999)
            holder.setBackgroundResource(R.id.rootView, R.drawable.shape_bg_way_default_r_15)
        }

        holder.setImageResource(R.id.ivTag, item.data.wayRes)
        holder.setText(R.id.tvTagName, item.data.wayStr)
    }
}
