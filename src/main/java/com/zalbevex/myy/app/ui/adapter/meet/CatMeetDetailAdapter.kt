/*
 * Binds each page of a meet detail banner to one image view. Video entries show a thumbnail
 * derived from the video URL and fill their parent. Other non-null entries show a thumbnail built
 * with the argument 500 and keep their own size. Every page uses one layout.
 */
package com.zalbevex.myy.app.ui.adapter.meet

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.imgThumbnailUrl
import com.zalbevex.myy.app.ext.showImageNotCenter
import com.zalbevex.myy.app.ext.video2ImgThumbUrl
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.cyleto.common.widget.banner.bannerview.BaseBannerAdapter
import com.cyleto.common.widget.banner.bannerview.BaseViewHolder

class CatMeetDetailAdapter : BaseBannerAdapter<CatMeetBean.ContentInfo.FILESInfo>() {

    override fun bindData(
        holder: BaseViewHolder<CatMeetBean.ContentInfo.FILESInfo>,
        data: CatMeetBean.ContentInfo.FILESInfo?,
        position: Int,
        pageSize: Int
    ) {

        // Both branches cast this view, so the layout must supply R.id.ivShow as an ImageView.
        val child =holder.findViewById<View>(R.id.ivShow)
        // The match is exact and case-sensitive. Any other type on non-null data, including null,
        // takes the picture branch. Null data skips both branches, so the view keeps whatever it
        // showed before.
        if (data?.type == "VIDEO"){
            val videoImage = child as ImageView
            videoImage.showImageNotCenter(data.value_format.video2ImgThumbUrl())
            // Each branch sets its own layout params, so a size set by an earlier bind of the
            // other kind does not carry over when the holder is bound again.
            videoImage.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT)
        }else if (data != null){
            val pic = child as ImageView
            pic.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT)
            pic.showImageNotCenter(data.value_format.imgThumbnailUrl(500))
        }

    }


    /**
     * The view type is ignored, so every page inflates the same layout.
     */
    override fun getLayoutId(viewType: Int): Int =  R.layout.adapter_dynamic_detail_item


}
