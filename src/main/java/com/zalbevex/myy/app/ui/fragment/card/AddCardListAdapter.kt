/*
 * Binds card items to rows that show a rounded image and a text with the praise count. The
 * like-count text and the delete icon are registered as child click views, so taps on them reach
 * the adapter's child click listener. setDataDif replaces one item in place and refreshes only
 * that row.
 */
package com.zalbevex.myy.app.ui.fragment.card

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.cyleto.common.util.code.ConvertUtils

/**
 * 图片卡片
 */
class AddCardListAdapter : BaseQuickAdapter<CardBeanList, BaseViewHolder>(R.layout.adapter_me_add_card) {
    init {
        addChildClickViewIds(R.id.tvAllLikeNum, R.id.ivDelete)
    }
    var isSelf:Boolean = false
    override fun convert(holder: BaseViewHolder, item: CardBeanList) {
        holder.getView<ImageView>(R.id.ivCard).showImageRounded(
            item.image_format,
            ConvertUtils.dp2px(18f)
        )
        holder.setText(R.id.tvAllLikeNum, "已有 ${item.praise_count} 喜欢")
    }

    /**
     * Out-of-range indexes are ignored. The adapter position is offset by the header count, so
     * with one header, index 2 refreshes position 3.
     */
    fun setDataDif(index: Int, data: CardBeanList) {
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(headerLayoutCount + index, "xxxxxx")
        }
    }
}
