/*
 * Binds each fellowship application to a list row, showing up to two member avatars, the invite
 * name, the creation time and a coloured status label. The raw status code is looked up in
 * FellowShipApplyStatusType, and that entry decides the label text, its colour and whether the
 * jump-home layout is shown. Taps on the registered child views go to the adapter's item-child
 * click listener.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.FellowShipListBean
import com.zalbevex.myy.data.model.enums.FellowShipApplyStatusType

class FellowShipAdapter : BaseQuickAdapter<FellowShipListBean, BaseViewHolder>(R.layout.adapter_fellow_ship_list) {

    init {
        // Clicks on these four views are sent to the item-child click listener, which tells them
        // apart by view id.
        addChildClickViewIds(R.id.layoutJumpHome, R.id.rootView, R.id.layoutHeader, R.id.tvName)
    }

    override fun convert(holder: BaseViewHolder, item: FellowShipListBean) {

        // The first avatar and the invite name are set only when user_infos has at least one
        // entry.
        if (item.user_infos.isNotEmpty()) {
            holder.getView<ImageView>(R.id.niceIvUserHeader).showImage(item.user_infos[0].avatar)
            holder.setText(R.id.tvName, item.invite_name.toString())
        }

        // Both branches set the second avatar's visibility, so a recycled row never keeps an
        // avatar from an earlier item. For example, one user hides it and two users show it.
        if (item.user_infos.size > 1) {
            holder.getView<ImageView>(R.id.niceIvUserHeaderBro).showImage(item.user_infos[1].avatar)
            holder.setGone(R.id.niceIvUserHeaderBro, false)
        } else {
            holder.setGone(R.id.niceIvUserHeaderBro, true)
        }

        holder.setText(R.id.tvTime, item.create_time)
        // Map the status code to its enum entry, falling back to invalid
        var status = FellowShipApplyStatusType.invalid
        // This is a linear scan of the enum comparing codes. A null status, or a code with no
        // matching entry, leaves invalid in place.
        for (type in FellowShipApplyStatusType.values()) {
            if (item.status != null && type.code == item.status) {
                status = type
                break
            }
        }
        // The jump-home layout is visible only for agree; every other status, invalid included,
        // hides it.
        holder.setGone(R.id.layoutJumpHome, status != FellowShipApplyStatusType.agree)
        holder.setText(R.id.tvStatus, status.status)
        holder.setTextColorRes(R.id.tvStatus, status.color)

    }

}
