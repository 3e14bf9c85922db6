/*
 * Binds AllUserInfo entries to liked-user cards showing a rounded avatar, name, address, age text
 * and a gender icon. Only taps on the avatar image go to the child-click listener.
 */
package com.zalbevex.myy.app.ui.adapter.card

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.cyleto.common.util.code.ConvertUtils

class LikeListAdapter : BaseQuickAdapter<AllUserInfo, BaseViewHolder>(R.layout.adapter_like_list) {
    init {
        addChildClickViewIds(R.id.ivImage)
    }
    override fun convert(holder: BaseViewHolder, item: AllUserInfo) {

        // The corner radius is 6 dp, converted to pixels for the current screen density.
        holder.getView<ImageView>(R.id.ivImage).showImageRounded(
            item.avatar,
            ConvertUtils.dp2px(6f)
        )
        holder.setText(R.id.tvUserName, item.nickname)
        holder.setText(R.id.tvUserAddress, item.address)
        holder.setText(R.id.tvUserAge, item.birth)
        // Exactly "male" picks ic_home_man. Every other gender value, including an empty one,
        // picks ic_home_women.
        holder.setImageResource(
            R.id.ivSex,
            if (item.gender == "male") R.drawable.ic_home_man else R.drawable.ic_home_women
        )

    }
}
