/*
 * Feeds BannerInfo pages into the shared banner view and loads each page's activity_image into
 * ivShow through showImage. Every page uses the adapter_banner_item layout.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.BannerInfo
import com.cyleto.common.widget.banner.bannerview.BaseBannerAdapter
import com.cyleto.common.widget.banner.bannerview.BaseViewHolder

class SquareBannerAdapter:BaseBannerAdapter<BannerInfo>() {
    override fun bindData(holder: BaseViewHolder<BannerInfo>, data: BannerInfo, position: Int, pageSize: Int) {

        // position and pageSize are ignored, so a page depends only on its own data.
        val ivShow=holder.findViewById<ImageView>(R.id.ivShow)
        ivShow.showImage(data.activity_image.toString())



    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.adapter_banner_item
    }
}
