/*
 * Adapter for CatChangeBean items in the show-cat layout, whose convert leaves every view as the
 * layout inflates it.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.CatChangeBean

class CatListAdapter : BaseQuickAdapter<CatChangeBean, BaseViewHolder>(R.layout.layout_show_cat_item){
    override fun convert(holder: BaseViewHolder, item: CatChangeBean) {

    }

}
