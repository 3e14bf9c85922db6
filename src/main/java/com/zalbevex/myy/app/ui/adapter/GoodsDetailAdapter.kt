/*
 * Shows each image URL string as one banner page by loading it into ivShow without centring.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageNotCenter
import com.cyleto.common.widget.banner.bannerview.BaseBannerAdapter
import com.cyleto.common.widget.banner.bannerview.BaseViewHolder

class GoodsDetailAdapter : BaseBannerAdapter<String>() {

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.ivShow).showImageNotCenter(data)
    }

    /**
     * Every view type uses the same page layout.
     */
    override fun getLayoutId(viewType: Int) = R.layout.adapter_dynamic_detail_item
}
