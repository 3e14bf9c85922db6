/*
 * Renders selectable tab chips whose background reflects their selection state. Taps on a chip are
 * reported as child clicks.
 */
package com.zalbevex.myy.app.ui.adapter.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.wallet.RadioTabBean

class RadioTabAdapter : BaseQuickAdapter<RadioTabBean,BaseViewHolder>(R.layout.adapter_account_tab_item){

    init {
        addChildClickViewIds(R.id.tvItem)
    }

    override fun convert(holder: BaseViewHolder, item: RadioTabBean) {
        holder.setText(R.id.tvItem,item.title)
        // isSelect is read only when the row binds, so a change to the flag shows only after that
        // row is rebound.
        holder.setBackgroundResource(R.id.tvItem,if (item.isSelect) R.drawable.shape_bg_white_r_13 else  R.drawable.shape_bg_white_r_13_border_e9ebf1)

    }

}
