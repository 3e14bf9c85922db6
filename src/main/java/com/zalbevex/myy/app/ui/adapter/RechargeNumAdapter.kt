/*
 * Binds recharge options, showing each product's coin amount and styling the selected option
 * differently from the others. Taps on the root layout go to the child click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.RechargeNumBean

class RechargeNumAdapter : BaseQuickAdapter<RechargeNumBean, BaseViewHolder>(R.layout.adapter_recharge_item) {

    init {
        addChildClickViewIds(R.id.layoutRootView)
    }

    override fun convert(holder: BaseViewHolder, item: RechargeNumBean) {

        // Both branches set the background and both text colours, so a recycled row never keeps
        // another row's selected look. A selected item gets the dark background with white text,
        // and an unselected one gets the white bordered background with dark text.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.layoutRootView, R.drawable.shape_bg_1f1f1f_r_12)
            holder.setTextColor(R.id.tvNum, ContextCompat.getColor(context, R.color.colorWhite))
            holder.setTextColor(R.id.tvHint, ContextCompat.getColor(context, R.color.colorWhite))
        } else {
            holder.setBackgroundResource(R.id.layoutRootView, R.drawable.shape_bg_white_r_12_border_eded)
            holder.setTextColor(R.id.tvNum, ContextCompat.getColor(context, R.color.colorBlack333))
            holder.setTextColor(R.id.tvHint, ContextCompat.getColor(context, R.color.colorBlack333))
        }

        // Only the product's coin value is written here. The tvHint text is left as the layout
        // provides it.
        holder.setText(R.id.tvNum, item.product.coin.toString())

    }
}
