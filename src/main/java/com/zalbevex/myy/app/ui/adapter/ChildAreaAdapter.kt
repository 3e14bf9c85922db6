/*
 * Lists child areas as city names with an optional right arrow, and taps on the name go to the
 * child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo

class ChildAreaAdapter :
    BaseQuickAdapter<ChildCityDetailInfo, BaseViewHolder>(R.layout.adapter_select_area) {
    var isShowMore = false

    init {
        addChildClickViewIds(R.id.tvName)
        isShowMore = true
    }

    override fun convert(holder: BaseViewHolder, item: ChildCityDetailInfo) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = item.city.toString()
        // isShowMore starts true from init. When a caller sets it false, the drawables are cleared
        // explicitly so recycled rows drop an earlier arrow.
        if (isShowMore)
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_black_right_arrow, 0)
        else tvName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
    }

}
