/*
 * Feeds a post's files into the banner view on its detail page. A VIDEO file loads a still from
 * its URL plus a fixed suffix and fills the page. Any other non-null file shows its image at its
 * own width and full height. A null file leaves ivShow untouched.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

import android.widget.ImageView
import android.widget.LinearLayout
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageNotCenter
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.widget.banner.bannerview.BaseBannerAdapter
import com.cyleto.common.widget.banner.bannerview.BaseViewHolder

class DynamicDetailAdapter:BaseBannerAdapter<DynamicBean.ContentInfo.FILESInfo>() {
    override fun bindData(holder: BaseViewHolder<DynamicBean.ContentInfo.FILESInfo>, data: DynamicBean.ContentInfo.FILESInfo?, position: Int, pageSize: Int) {

        val ivShow=holder.findViewById<ImageView>(R.id.ivShow)


        // For a null item data?.type is null, so the test fails and the null check below skips
        // binding.
        if (data?.type=="VIDEO"){
           ivShow.showImageNotCenter(data.value_format+"?vframe/png/offset/1/")
            // Video stills stretch to fill both the width and the height of the page.
            ivShow.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        }else if (data != null){
            // Images keep their own width at full height.
            ivShow.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT)
            ivShow.showImageNotCenter(data.value_format.toString())
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.adapter_dynamic_detail_item
    }
}
