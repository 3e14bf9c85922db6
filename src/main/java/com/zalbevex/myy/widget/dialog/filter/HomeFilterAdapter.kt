/*
 * Renders filter options as selectable chips in a RecyclerView. Each chip is styled by its
 * selection state and labelled with its hint, or with its title when the hint is empty. Clicks on
 * the chip text go to the child click listener, so the host code applies the selection.
 */
package com.zalbevex.myy.widget.dialog.filter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R

class HomeFilterAdapter :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.adapter_home_filter_item) {
    /**
     * Preset options for the owner-sex filter; all three share the same last argument.
     */
    var ownerSexList =
        arrayListOf(
            FilterBean(true, "ALL", "不限", "", "user_sex"),
            FilterBean(false, "male", "男", "", "user_sex"),
            FilterBean(false, "female", "女", "", "user_sex")
        )

    init {
        addChildClickViewIds(R.id.tvFilterItem)
    }

    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        if (item.isSelect) {
            holder.setTextColor(R.id.tvFilterItem, Color.parseColor("#FF8842"))
            holder.setBackgroundResource(R.id.tvFilterItem, R.drawable.shape_bg_home_item_filter)
        } else {
            holder.setBackgroundResource(R.id.tvFilterItem, R.drawable.shape_bg_match_item_filter_default)
            holder.setTextColorRes(R.id.tvFilterItem, R.color.colorCCC)
        }
        if (item.hint != "") {
            holder.setText(R.id.tvFilterItem, item.hint)
        } else {
            holder.setText(R.id.tvFilterItem, item.title)
        }
    }
}
