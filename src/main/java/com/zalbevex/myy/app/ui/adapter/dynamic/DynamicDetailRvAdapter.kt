/*
 * Lays out a post's files in a RecyclerView on the detail page. Videos show a still loaded from
 * the URL plus a fixed suffix. Images are sized by their aspect ratio: narrow ones fill the cell,
 * wider ones take full width with wrapped height. Taps on rootView go to the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.showImageNotCenter
import com.zalbevex.myy.data.model.bean.DynamicBean
import java.math.BigDecimal

class DynamicDetailRvAdapter :
    BaseQuickAdapter<DynamicBean.ContentInfo.FILESInfo, BaseViewHolder>(R.layout.adapter_dynamic_detail_item) {

    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, data: DynamicBean.ContentInfo.FILESInfo) {

        holder.getView<View>(R.id.ivShow).let {

            if (data.type == "VIDEO") {
                (it as ImageView).showImageNotCenter(data.value_format + "?vframe/png/offset/1/")
            } else {
                val scaleNum = data.width / data.height

                // Rounds the ratio half-up to two decimals, so 0.746 becomes 0.75 and takes the
                // wide branch below.
                val newScaleNum =
                    BigDecimal(scaleNum).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

                val ivShow = it as ImageView

                // A ratio below 0.75 (narrower than 3:4) fills the cell in both directions through
                // showImage. A ratio of 0.75 or above spans the width, wraps the height and loads
                // through showImageNotCenter.
                if (newScaleNum < 0.75) {

                    ivShow.showImage(data.value_format.toString())
                    ivShow.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                } else {

                    ivShow.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    ivShow.showImageNotCenter(data.value_format.toString())

                }
            }
        }
    }

}
