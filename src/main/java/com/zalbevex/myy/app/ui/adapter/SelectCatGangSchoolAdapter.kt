/*
 * Binds CatGangCityBean items to rows that show the name and, when number is positive, a bracketed
 * count label. Taps on rootView go to the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatGangCityBean

class SelectCatGangSchoolAdapter :
    BaseQuickAdapter<CatGangCityBean, BaseViewHolder>(R.layout.adapter_select_cat_gang_school) {

    init {
        addChildClickViewIds(R.id.rootView)

    }

    var isShowMore = true

    override fun convert(holder: BaseViewHolder, item: CatGangCityBean) {
        holder.setText(R.id.tvName, item.name)
        // A zero or negative number hides the count label. The text below is still set, so number
        // 0 gives a hidden label reading 0.
        holder.setGone(R.id.tvNum, item.number<=0)
        holder.setText(R.id.tvNum, "(${item.number}个猫帮)")
    }
}
