/*
 * Renders wish posts with author info, text, and like and comment counts, and colours each bubble
 * by whether it has a reply. setDataDif replaces a bean and posts a payload, which makes the
 * payload overload call changeNumOrMsg only, so a like toggle refreshes counts and the heart
 * without rebinding avatar or text.
 */
package com.zalbevex.myy.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.WishBean
import com.cyleto.common.base.appContext

class CatWishAdapter : BaseQuickAdapter<WishBean, BaseViewHolder>(R.layout.adapter_wish_item) {
    /**
     * Read once from CacheUtil when the adapter is built, so a later change is seen only if the
     * field is reassigned.
     */
    var userId: String = ""
    var meIsBro = false

    init {
        userId = CacheUtil.getUserId()
        addChildClickViewIds(
            R.id.tvSentChat,
            R.id.rootView,
            R.id.niceIvUserHeader,
            R.id.tvLinkNum,
            R.id.tvCommentNum,
            R.id.ivCatDayItemChange
        )
    }

    override fun convert(holder: BaseViewHolder, item: WishBean) {

        // Any reply picks the ok bubble for everyone. Without a reply, the current user's own wish
        // gets the chat bubble and others' wishes get the not bubble.
        if (item.owner_user_id == userId) {
            if (item.reply.TEXT == null) {
                holder.setBackgroundResource(R.id.layoutItemBg, R.drawable.ic_cat_d_item_chat)
            } else {
                holder.setBackgroundResource(R.id.layoutItemBg, R.drawable.ic_cat_d_item_chat_ok)
            }
        } else {
            if (item.reply.TEXT != null) {
                holder.setBackgroundResource(R.id.layoutItemBg, R.drawable.ic_cat_d_item_chat_ok)
            } else {
                holder.setBackgroundResource(R.id.layoutItemBg, R.drawable.ic_cat_d_item_chat_not)
            }
        }

        with(holder) {
            setText(R.id.tvUserName, item.user_info.nickname)
            setText(R.id.tvAddress, item.user_info.address)
            setText(R.id.tvTime, item.create_time)
            setText(R.id.tvCatDayItemContent, item.text.toString())
            getView<ImageView>(R.id.niceIvUserHeader).showImage(item.user_info.avatar.toString())
            changeNumOrMsg(holder, item)
        }
    }

    /**
     * Sets both counts as plain numbers, and isPraise swaps the tvLinkNum left icon and text
     * colour between the pink selected look and the grey default.
     */
    fun changeNumOrMsg(holder: BaseViewHolder, item: WishBean) {
        with(holder) {
            setText(R.id.tvLinkNum, item.praise_count.toString())
            setText(R.id.tvCommentNum, item.comment_count.toString())
            getView<TextView>(R.id.tvLinkNum).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    appContext, if (item.isPraise)
                        R.drawable.ic_cat_d_collect_select
                    else R.drawable.ic_cat_d_collect_default
                ), null, null, null
            )
            setTextColor(
                R.id.tvLinkNum,
                if (item.isPraise) Color.parseColor("#FFB4A7") else Color.parseColor("#999999")
            )
        }
    }

    /**
     * A non-empty payload, as sent by setDataDif, limits the bind to counts and praise state. The
     * empty case is left to the base class.
     */
    override fun convert(holder: BaseViewHolder, item: WishBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            changeNumOrMsg(holder, item)
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Ignores indexes outside the list and offsets by headerLayoutCount to reach the adapter
     * position. The payload's text is not inspected.
     */
    fun setDataDif(index: Int, data: WishBean, changeType: Int = 0) {
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, "$changeType")
        }
    }

}
