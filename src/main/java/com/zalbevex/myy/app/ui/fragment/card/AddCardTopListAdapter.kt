package com.zalbevex.myy.app.ui.fragment.card

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R

/**
 * 添加卡片: the empty card slots above the card list, side by side, a third of the list's width
 * each (3:4). A tap on a slot goes to the child-click listener, which opens the picker.
 */
class AddCardTopListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_me_add_card) {
    init {
        addChildClickViewIds(R.id.ivCard)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val width = (recyclerViewOrNull?.width ?: 0) / 3
        if (width > 0) {
            viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams.apply {
                this.width = width
                this.height = width * 4 / 3
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivCard).setImageResource(R.drawable.ic_add_item_img)
        holder.getView<View>(R.id.ivDelete).visibility = View.GONE
        holder.getView<View>(R.id.tvAllLikeNum).visibility = View.GONE
    }
}
