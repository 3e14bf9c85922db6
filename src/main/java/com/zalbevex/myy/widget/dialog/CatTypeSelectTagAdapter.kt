/*
 * Binds CatTypeBean names into tag chips. The constructor's type chooses between two layouts, and
 * taps on tvTag are reported as child clicks.
 */
package com.zalbevex.myy.widget.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatTypeBean

class CatTypeSelectTagAdapter(var type: Int = 0) :
    BaseQuickAdapter<CatTypeBean, BaseViewHolder>(
        if (type == 0) R.layout.adapter_cat_type_select_tag else R.layout.adapter_home_cat_collect_tag
    ) {

    init {
        addChildClickViewIds(R.id.tvTag)
    }

    override fun convert(holder: BaseViewHolder, item: CatTypeBean) {
        holder.setText(R.id.tvTag, item.name)

    }
}
