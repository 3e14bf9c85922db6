/*
 * Binds CatGangCityBean items into rows of the adapter_select_area layout, writing each name into
 * tvName. tvName is registered as a child-click view, so taps reach the adapter's child-click
 * listener.
 */
package com.zalbevex.myy.widget.dialog.catgang

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatGangCityBean

class SelectCityAdapter : BaseQuickAdapter<CatGangCityBean, BaseViewHolder>(R.layout.adapter_select_area) {
    init {
        addChildClickViewIds(R.id.tvName)
    }

    override fun convert(holder: BaseViewHolder, item: CatGangCityBean) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Removes all four compound drawables from tvName before the text is set.
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvName.text = item.name
    }
}
