/*
 * Binds rows of the cat gang member list: nickname, avatar, an owner or member badge, and whether
 * the ivChange edit button and the tvUserStatus follow button are shown. showUserTag and userId
 * are read on every full bind, so changing them only affects rows bound afterwards. setDataDif
 * replaces one item and notifies with its change type as a string payload, and a payload of "2"
 * refreshes only the follow button.
 */
package com.zalbevex.myy.app.ui.adapter.gang

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.CatGangPersonBean

//猫岗成员列表Adapter
class CatGangPersonAdapter :
    BaseQuickAdapter<CatGangPersonBean, BaseViewHolder>(R.layout.adapter_cat_gang_person) {

    // 0 屏蔽自己的编辑按钮 1 屏蔽所有
    var showUserTag = 0

    //自己的id
    var userId = CacheUtil.getUserId()

    /**
     * Clicks on these views reach the listener set through setOnItemChildClickListener, not the
     * item click listener.
     */
    init {
        addChildClickViewIds(
            R.id.niceIvHeader,
            R.id.rootView,
            R.id.tvUserStatus,
            R.id.ivChange,
        )
    }

    override fun convert(holder: BaseViewHolder, item: CatGangPersonBean): Unit = holder.run {
        setText(R.id.tvName, item.user_info.nickname.toString())
        getView<ImageView>(R.id.niceIvHeader).showImage(
            item.user_info.avatar.toString()
        )
        if (item.identity == "owner") {
            setText(R.id.tvOwner, "帮主")

            setTextColor(R.id.tvOwner, Color.parseColor("#FF9B2F"))
            setBackgroundResource(R.id.tvOwner, R.drawable.shape_bg_cat_gang_owner_r_8)
        } else {
            setText(R.id.tvOwner, "成员")
            setTextColor(R.id.tvOwner, Color.parseColor("#4CAFFF"))
            setBackgroundResource(R.id.tvOwner, R.drawable.shape_bg_cat_gang_person_r_8)
        }
        // showUserTag 0 hides ivChange only on the current user's own row; any other value hides
        // it on every row.
        if (showUserTag == 0) {
            if (item.user_id == userId) {
                setGone(R.id.ivChange, true)
            } else {
                setGone(R.id.ivChange, false)
            }
        } else {
            setGone(R.id.ivChange, true)
        }
        // The current user's own row never shows the follow button; on other rows it is gone once
        // isCollect is true.
        if (item.user_id == userId) {
            setGone(R.id.tvUserStatus, true)

        } else {
            setGone(R.id.tvUserStatus, item.isCollect)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CatGangPersonBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Recomputes the same visibility rule as the full bind, folded into one expression.
            if (payloads[0] == "2") {

                holder.setGone(R.id.tvUserStatus, item.user_id == userId || item.isCollect)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    fun setDataDif(
        index: Int,
        data: CatGangPersonBean,
        changeType: Int = 0
    ) {
        // Out-of-range indexes are ignored; headerLayoutCount is added because adapter positions
        // count header views, so index 3 with one header notifies position 4.
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, changeType.toString())
        }
    }


}
