/*
 * List adapter that shows each AllUserInfo's nickname and avatar, and registers the tvChange
 * button so its taps reach the host's child click listener.
 */
package com.zalbevex.myy.widget.dialog.fellowship

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.AllUserInfo

class WishFollowSelectAdapter :
    BaseQuickAdapter<AllUserInfo, BaseViewHolder>(R.layout.adapter_wish_follow_select) {

    init {
        // Without this registration, an item child click listener set on the adapter would not
        // fire for tvChange.
        addChildClickViewIds(R.id.tvChange)
    }

    override fun convert(holder: BaseViewHolder, item: AllUserInfo) {
        holder.setText(R.id.tvName, "${item.nickname}")
        val imageView = holder.getView<ImageView>(R.id.niceIvUserHeader)
        imageView.showImage("${item.avatar}")
    }
}
