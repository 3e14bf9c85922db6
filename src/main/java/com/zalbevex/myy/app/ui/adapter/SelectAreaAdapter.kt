/*
 * Binds CityDetailInfo items to rows that show the province text, with a trailing arrow drawable
 * when isShowMore is true. Taps on tvName go to the adapter's child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CityDetailInfo

class SelectAreaAdapter : BaseQuickAdapter<CityDetailInfo, BaseViewHolder>(R.layout.adapter_select_area) {

    init {
        addChildClickViewIds(R.id.tvName)
    }

    /**
     * Read on every bind, so a change only reaches rows bound afterwards unless the adapter is
     * refreshed.
     */
    var isShowMore = true

    override fun convert(holder: BaseViewHolder, item: CityDetailInfo) {
        holder.getView<TextView>(R.id.tvName).let {
            it.text = item.province.toString()

            if (isShowMore) {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_black_right_arrow,
                    0
                )
            } else {
                // Clearing all four drawables resets recycled rows that showed the arrow earlier.
                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
