/*
 * Lists CatChangeBean rows in the cat-detail layout. Convert sets no view content, and taps on the
 * info area and header image reach the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatChangeBean

class CatDetailCatListAdapter :
    BaseQuickAdapter<CatChangeBean, BaseViewHolder>(R.layout.adapter_cat_detail_list) {
    init {
        addChildClickViewIds(R.id.layoutInfoItem, R.id.niceIvCatHeader)
    }

    override fun convert(holder: BaseViewHolder, item: CatChangeBean) {

    }

}
