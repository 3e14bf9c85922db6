/*
 * Shows a post's media files as a thumbnail grid inside a row of an outer list. Each bind tags the
 * cell with the outer position pos, sizes it from fileNum and orientation, and loads a thumbnail
 * with 12 dp corners. Videos get a video thumbnail and are also queued for preload under pos;
 * images get a 500-size thumbnail. Image grids stop at four cells, and the fourth cell shows how
 * many more there are. fileNum and fileType are read on every bind and count call, so changing
 * them needs a refresh.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.imgThumbnailUrl
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ext.video2ImgThumbUrl
import com.zalbevex.myy.app.ui.video.cache.PreloadManager
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.cyleto.common.base.appContext
import com.cyleto.common.util.code.ConvertUtils

/**
 * orientation 0 means portrait sizing for a single item; pos is the outer list position this grid
 * belongs to.
 */
class DynamicFileAdapter(
    var fileNum: Int = 0,
    var fileType: String = "VIDEO",
    var orientation: Int = 0,
    var pos:Int
) :
    BaseQuickAdapter<DynamicBean.ContentInfo.FILESInfo, BaseViewHolder>(R.layout.adapter_me_dynamic_show_item) {
    init {
        addChildClickViewIds(R.id.layoutImgContent,R.id.rootViewFile)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicBean.ContentInfo.FILESInfo) {

        val ivImage = holder.getView<ImageView>(R.id.layoutImgContent)

        val rootViewFile = holder.getView<ConstraintLayout>(R.id.rootViewFile)
        // Storing pos as a string tag lets a click handler on rootViewFile find which outer row
        // the grid belongs to.
        rootViewFile.tag=pos.toString()
        setConstraint(ivImage,rootViewFile)
        holder.setGone(R.id.ivPlay, fileType != "VIDEO")
        // The overflow label shows only on the fourth image cell when more than four files exist,
        // so fileNum 7 shows +3 at position 3. The text is set even while hidden.
        holder.setVisible(R.id.tvNum, fileType != "VIDEO" && fileNum > 4 && holder.layoutPosition == 3)
        holder.setText(R.id.tvNum, "+${fileNum - 4}")
        if (fileType=="VIDEO"){
            // Every bind of a video cell registers its URL for preloading under the outer
            // position.
            PreloadManager.getInstance(appContext).addPreloadTask(item.value_format, pos)
            ivImage.showImageRounded(item.value_format.video2ImgThumbUrl(), ConvertUtils.dp2px(12f))
        }else {
            ivImage.showImageRounded(item.value_format.imgThumbnailUrl(500), ConvertUtils.dp2px(12f))
        }
    }

    /**
     * Applies the size rules. A single file gets a fixed dp size and a dimension ratio chosen by
     * orientation; several files get full-width square cells. The layout params are set before
     * ConstraintSet.clone so the cloned set carries them, and applyTo then writes the ratio onto
     * layoutImgContent.
     */
    private fun setConstraint(imageView: ImageView, rootView: ConstraintLayout) {
        if (fileNum == 1) {
            // A single item is 168×226 dp when orientation is 0, else 226×168 dp.
            val newWidth = if (orientation == 0) ConvertUtils.dp2px(168f) else ConvertUtils.dp2px(226f)
            val newHeight = if (orientation == 0) ConvertUtils.dp2px(226f) else ConvertUtils.dp2px(168f)
            imageView.layoutParams = ConstraintLayout.LayoutParams(newWidth, newHeight)

            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            // The ratios match the fixed sizes: 226/168 ≈ 1.345 for 1:1.345, and 168/226 ≈ 0.74
            // for 1:0.74.
            val ratio=if (orientation==0) "w,1:1.345" else "w,1:0.74"
            constraintSet.setDimensionRatio(R.id.layoutImgContent, ratio)
            constraintSet.applyTo(rootView)

        } else {

            // Full width with zero height leaves the size to the 1:1 ratio set below.
            imageView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)

            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            constraintSet.setDimensionRatio(R.id.layoutImgContent, "w,1:1")
            constraintSet.applyTo(rootView)
        }
    }

    override fun getItemCount(): Int {
        // VIDEO shows every file, and other types show at most four, so fileNum 7 gives 4 cells
        // and fileNum 3 gives 3. The count comes from fileNum, not from the size of the data list.
        return if (fileType == "VIDEO") fileNum else if (fileNum > 4) 4 else fileNum
    }
}
