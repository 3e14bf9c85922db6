/*
 * Shows a row of message category tabs with unread counts. setCheck keeps at most one tab checked
 * and rebuilds the list. convert then paints the checked tab with a filled background and dark
 * title, and the others with a transparent background and grey title.
 */
package com.zalbevex.myy.app.ui.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.bean.OtherMessageTopCheckBean

class OtherMessageAdapter : BaseQuickAdapter<OtherMessageTopCheckBean,BaseViewHolder>(R.layout.adapter_other_msg){

    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: OtherMessageTopCheckBean) {
        item.apply {
            if (isCheck){
                holder.setBackgroundResource(R.id.rootView,R.drawable.shape_bg_white_f5f5_14)
                holder.setTextColorRes(R.id.tvItemTitle,R.color.colorBlack333)
            }else{
                holder.setTextColorRes(R.id.tvItemTitle,R.color.colorTextColor_999)
                holder.setBackgroundResource(R.id.rootView,R.drawable.shape_bg_tran)
            }

            holder.setText(R.id.tvItemTitle,title)
            holder.setText(R.id.tvNum,num.toString())
            // The badge shows only for positive counts: num 3 shows "3", and 0 or less hides it.
            holder.setGone(R.id.tvNum,num<=0)
        }

    }

    /**
     * With four tabs and position 2, item 2 becomes checked with its count set to 0, and items 0,
     * 1 and 3 are unchecked with their counts kept. A position outside the list unchecks all tabs
     * and clears no counts.
     */
    fun setCheck(position: Int) {
        val list = ArrayList<OtherMessageTopCheckBean>()
        data.onEachIndexed { index, item ->
            item.isCheck = index == position
            if (index == position){
                item.num = 0
            }
            list.add(item)
        }
        // The same item objects go into a new list passed to setList, so every row is redrawn with
        // the new flags.
        setList(list)
    }

}
