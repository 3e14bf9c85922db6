/*
 * Fills a home-feed card for a cat: its avatar, name and wish count, the owner's address, name,
 * avatar and gender icon, a verification badge, and an optional partner block. Taps on the card,
 * the owner avatar and the owner name reach the child click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.HomeCatBean

class HomeCatAdapter : BaseQuickAdapter<HomeCatBean, BaseViewHolder>(R.layout.adapter_home_cat) {

    /**
     * Read once from CacheUtil when the adapter is built, so it keeps that value even if the
     * cached id changes later.
     */
    var userId = ""

    init {
        userId = CacheUtil.getUserId()
        addChildClickViewIds(R.id.rootView,R.id.niceIvHeader,R.id.tvUserName)
    }

    override fun convert(holder: BaseViewHolder, item: HomeCatBean) {

        holder.getView<ImageView>(R.id.niceIvCatHeader).showImage(item.cat_avatar)
        holder.setText(R.id.tvCatNickName, item.cat_name.toString())
        // A fixed prefix is added before the address. For example, a wish_count of 5 shows as
        // "ta的万事屋有 5 人许过愿".
        holder.setText(R.id.tvAddress, "居住地: ${item.user_info.address}")
        holder.setText(R.id.tvWishNum, "ta的万事屋有 ${item.wish_count} 人许过愿")

        // The badge is visible only when is_auth equals 1. The next line tests the same condition,
        // so the not-verified drawable is only ever set while the badge is hidden.
        holder.setVisible(R.id.ivVerStatus, item.is_auth != null && item.is_auth == 1)
        holder.setImageResource(R.id.ivVerStatus, if (item.is_auth == null || item.is_auth != 1) R.drawable.ic_cat_ver_not else R.drawable.ic_cat_ver_home)
        holder.setText(R.id.tvUserName, item.user_info.nickname.toString())
        holder.getView<ImageView>(R.id.niceIvHeader).showImage(item.user_info.avatar.toString())
        // Only the exact string "male" gives the man icon; any other value, null included, gives
        // the woman icon.
        holder.setImageResource(R.id.ivUserSex, if (item.user_info.gender == "male") R.drawable.ic_home_man else R.drawable.ic_home_women)
        //伴侣
        if (item.partner_info.user_id != null) {
            holder.getView<ImageView>(R.id.niceIvBroHeader).showImage(item.partner_info.avatar.toString())
            holder.setText(R.id.tvUserNameBro, item.partner_info.nickname.toString())
            holder.setImageResource(R.id.ivUserSexBro, if (item.partner_info.gender == "male") R.drawable.ic_home_man else R.drawable.ic_home_women)
            holder.setGone(R.id.layoutUserBro, false)
        } else {
            holder.setGone(R.id.layoutUserBro, true)
        }

    }


}
