/*
 * Shows a grid of picked images plus an add slot. Each row is either an add placeholder or a
 * rounded thumbnail with a delete button, and taps on either view go to the host's child-click
 * listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.AddImageAdapterBean
import com.cyleto.common.util.code.ConvertUtils

class AddImageAdapter :
    BaseQuickAdapter<AddImageAdapterBean, BaseViewHolder>(R.layout.layout_item_report) {
    init {
        addChildClickViewIds(R.id.ivAddOrImage, R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: AddImageAdapterBean) {
        // An empty path marks the add slot, so the delete icon is hidden there because there is
        // nothing to remove.
        if (item.imagePath == "") {
            holder.setImageResource(R.id.ivAddOrImage, R.drawable.ic_add_item_img)
            holder.setGone(R.id.ivDelete, true)
        } else {
            holder.setGone(R.id.ivDelete, false)
            holder.getView<ImageView>(R.id.ivAddOrImage)
                .showImageRounded(item.imagePath, ConvertUtils.dp2px(11.0f))
        }
    }

}
