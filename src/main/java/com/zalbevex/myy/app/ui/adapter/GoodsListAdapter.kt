/*
 * Fills a goods row with the name, the price plus a unit label, and the thumbnail, and sends taps
 * on the row root to the child click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.GoodsBean

class GoodsListAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.adapter_goods_list) {

    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {

        holder.setText(R.id.tvGoodsName, item.goods_name)
        // The unit label is appended straight after the number, so a current_price of 30 shows as
        // "30猫贝".
        holder.setText(R.id.tvCoinNum, "${item.current_price}猫贝")
        holder.getView<ImageView>(R.id.ivGoods).showImage(item.goods_thumbnail.toString())
    }


}
