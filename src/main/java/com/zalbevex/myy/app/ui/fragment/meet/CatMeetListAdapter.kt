package com.zalbevex.myy.app.ui.fragment.meet

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.imgThumbnailUrl
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.video2ImgThumbUrl
import com.zalbevex.myy.app.ui.video.cache.PreloadManager
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.zalbevex.myy.data.model.enums.TagType
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.screenWidth
import com.cyleto.common.util.code.ConvertUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Binds each cat-meet post into a grid card with its text, first media file, author and travel-tag
 * badge. convert also starts a preload for video posts using the card's position. setSize fits the
 * image to one of three fixed aspect ratios, so the cards come in a few set heights.
 */
class CatMeetListAdapter :
    BaseQuickAdapter<CatMeetBean, BaseViewHolder>(R.layout.adapter_cat_meet) {

    init {
        // Only these three views report child clicks; the listener lives in whichever screen
        // attaches it.
        addChildClickViewIds(R.id.rootView, R.id.niceIvUserHeader, R.id.ivImage)
    }

    override fun convert(holder: BaseViewHolder, item: CatMeetBean) {
        holder.setText(R.id.tvTitle, item.content.TEXT)
        // Posts without files skip the sizing and image loading steps.
        if (item.content.FILES.isEmpty()) {
            holder.setVisible(R.id.ivIsVideo, false)
        } else {
            holder.setVisible(R.id.ivIsVideo, true)
            val contentInfo = item.content.FILES[0]
            val imgW = contentInfo.width
            val imgH = contentInfo.height
            setSize(imgW, imgH, holder.getView(R.id.ivImage))
            if (contentInfo.type != "IMAGE") {
                // Video files are queued for preloading keyed by their adapter position, and the
                // card shows a thumbnail made from the video URL.
                PreloadManager.getInstance(appContext).addPreloadTask(
                    contentInfo.value_format,
                    holder.layoutPosition
                )
                holder.getView<ImageView>(R.id.ivImage)
                    .showImage(
                        contentInfo.value_format.video2ImgThumbUrl()
                    )
            } else {
                holder.getView<ImageView>(R.id.ivImage).showImage(
                    contentInfo.value_format.imgThumbnailUrl().toString()

                )
            }


            // This overrides the true set above, so the video badge ends up shown only for
            // non-IMAGE files.
            holder.setVisible(
                R.id.ivIsVideo,
                contentInfo.type != "IMAGE"
            )
        }


        holder.setVisible(R.id.ivHaveCat, item.sb == "1")

        holder.getView<ImageView>(R.id.niceIvUserHeader)
            .showImage(item.user_info.avatar)
        holder.setText(R.id.tvTitle, item.content.TEXT)
        holder.setText(R.id.tvUserName, item.user_info.nickname)
        var tagResType: TagType? = null
        // The loop stores the first TagType whose code equals the post's travel_tags, and the
        // result of find itself is not used; with no match the badge is hidden.
        TagType.values().find {
            if (it.code == item.travel_tags) {
                tagResType = it
                return@find true
            } else false
        }
        if (tagResType != null) {
            holder.setGone(R.id.ivTag, false)
            holder.setImageResource(R.id.ivTag, tagResType!!.tagRes)
        } else {
            holder.setGone(R.id.ivTag, true)
        }


    }

    private fun setSize(w: Double, h: Double, rootView: ImageView) {
        // This is the width/height ratio rounded to 3 places. When h is 0 the ratio is NaN or
        // infinite, and it is kept unrounded.
        val ratio = w.div(h).let {
            if (it.isFinite()) BigDecimal(it).setScale(3, RoundingMode.HALF_UP).toDouble() else it
        }
        // Example: a 1080×1920 file gives 0.5625, rounded to 0.563, which snaps to 0.75. Example:
        // 1920×1080 gives 1.778, which snaps to 1.333. A NaN or infinite ratio fails both tests
        // and also gets 1.333.
        val snappedRatio = when {
            ratio <= 0.75 -> 0.75
            (ratio > 0.75 && ratio <= 1.0) -> 1.0
            else -> 1.333
        }
        // Integer maths on a half-screen column: with a 1080 px screen and 3 px per dp,
        // (1080−99)/2 = 490, minus 42 gives 448, so a 0.75 ratio gives a height of 597.
        val width =
            ((appContext.screenWidth - ConvertUtils.dp2px(33f)) / 2) - ConvertUtils.dp2px(14f)
        val height = (width / snappedRatio).toInt()
        "$width : $height === $ratio ====$snappedRatio==== ${rootView.width} $w $h".logi("SamTagRX")
        // New ConstraintLayout params replace the old ones, so any margins or constraints set on
        // the view in the layout file are dropped.
        rootView.layoutParams = ConstraintLayout.LayoutParams(
            width,
            height
        )
    }

}
