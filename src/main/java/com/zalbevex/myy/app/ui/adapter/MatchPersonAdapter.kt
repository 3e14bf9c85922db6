/*
 * Lists users who accepted a task, with avatar, name, city, birth and gender icon. A tap on the
 * chat view goes to the child click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.TaskBean

/**
 * With a type of 0, the default, the adapter uses the list layout, and any other value picks the
 * info layout. convert uses the same view ids for both layouts.
 */
class MatchPersonAdapter(type: Int = 0) : BaseQuickAdapter<TaskBean.AcceptUserInfoInfo, BaseViewHolder>
    (if (type == 0) R.layout.adapter_match_person_list else R.layout.adapter_match_person_info_list) {

    init {
        addChildClickViewIds(R.id.tvJumpChat)
    }

    override fun convert(holder: BaseViewHolder, item: TaskBean.AcceptUserInfoInfo) {
        holder.getView<ImageView>(R.id.niceIvUserHeader).showImage(item.avatar.toString())
        holder.setText(R.id.tvUserName, item.nickname)
        holder.setText(R.id.tvCity, item.address)
        holder.setText(R.id.tvAge, item.birth.toString())
        // Only "male" selects the man icon.
        holder.setImageResource(R.id.ivSex, if (item.gender == "male") R.drawable.ic_sex_man_small else R.drawable.ic_sex_woman_small)

    }
}
