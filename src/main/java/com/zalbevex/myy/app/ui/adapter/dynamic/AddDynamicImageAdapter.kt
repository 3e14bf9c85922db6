/*
 * Shows the images picked for a new post as a grid, where an item with an empty imagePath stands
 * for the add button. Taps on the image cell and on the delete icon both reach the child-click
 * listener, so the caller tells add, view and delete apart by view id.
 */
package com.zalbevex.myy.app.ui.adapter.dynamic

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.ImageAddThemeBean
import com.cyleto.common.util.code.ConvertUtils

class AddDynamicImageAdapter :
    BaseQuickAdapter<ImageAddThemeBean, BaseViewHolder>(R.layout.adapter_add_dynamic_img) {

    init {
        addChildClickViewIds(R.id.ivAddOrImage, R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: ImageAddThemeBean) {
        // An empty path hides the delete icon and shows the add placeholder. Any other path loads
        // that image with 11 dp corners and shows delete.
        if (item.imagePath == "") {
            holder.setGone(R.id.ivDelete, true)
            holder.setImageResource(R.id.ivAddOrImage, R.drawable.ic_add_empty_1_1)
        } else {
            holder.setGone(R.id.ivDelete, false)
            holder.getView<ImageView>(R.id.ivAddOrImage).showImageRounded(uri=item.imagePath,round= ConvertUtils.dp2px(11f))
        }
    }
}
