/*
 * Lists SelectCatSex options in groups by sex. Each row shows a check icon chosen by isCheck and
 * its sterilization name. The sex heading appears only on the first row of each run of equal sex
 * values, so grouping only shows when equal sexes sit next to each other in the list.
 */
package com.zalbevex.myy.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.SelectCatSex

class SelectCatSexAdapter :
    BaseQuickAdapter<SelectCatSex, BaseViewHolder>(R.layout.adapter_select_cat_sex) {

    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: SelectCatSex) {

        // Row 0 always shows its heading, and each later row compares its sex with the previous
        // item's. For sexes A, A, B only rows 0 and 2 show a heading.
        if (holder.layoutPosition == 0) holder.setGone(R.id.tvSex,false) else {
            // Inside run, this is the previous list item, so this.data is that item's payload, not
            // the adapter's list.
            val beSex=data[holder.layoutPosition-1].run {
                this.data.sex == item.data.sex
            }
            holder.setGone(R.id.tvSex,beSex)
        }

        if (item.isCheck) {
            holder.setImageResource(R.id.ivCheck, R.drawable.ic_check_black_select)
        } else {
            holder.setImageResource(R.id.ivCheck, R.drawable.ic_check_black_default)
        }

        holder.setText(R.id.tvSex,item.data.sexName)
        holder.setText(R.id.tvSterilization,item.data.sterilizationName)
    }
}
