/*
 * Binds SchoolListInfo items into rows of the adapter_select_area layout, writing school_name into
 * tvName. tvName is registered as a child-click view, so taps reach the adapter's child-click
 * listener.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.SchoolListInfo

class SelectSchoolAdapter : BaseQuickAdapter<SchoolListInfo, BaseViewHolder>(R.layout.adapter_select_area) {
    init {
        addChildClickViewIds(R.id.tvName)
    }

    override fun convert(holder: BaseViewHolder, item: SchoolListInfo) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Removes all four compound drawables from tvName before the text is set.
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvName.text = item.school_name
    }
}
