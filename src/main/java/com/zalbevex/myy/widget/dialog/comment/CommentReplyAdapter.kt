/*
 * Binds reply items in a comment list: avatar, nickname, time, the reply text with an optional
 * coloured @mention prefix, and a like count whose icon shows whether the item is liked. A full
 * bind goes through convert(holder, item). setData replaces one item and notifies with a payload,
 * which convert with payloads handles by redrawing only the like view when the payload is "0". The
 * avatar, reply, like and content views are registered for child clicks, so the adapter's
 * child-click listener handles those taps.
 */
package com.zalbevex.myy.widget.dialog.comment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.ReplyListBean
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CommentReplyAdapter : BaseQuickAdapter<ReplyListBean, BaseViewHolder>(R.layout.adapter_comment_reply_item) {

    init {
        addChildClickViewIds(R.id.ivUserHeader, R.id.tvComment, R.id.tvFabulous, R.id.tvCommentContent)
    }

    /**
     * Only the first payload is examined. "0" refreshes just the like count and icon; any other
     * payload leaves the row untouched. An empty payload list falls through to a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: ReplyListBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "0" -> {
                    setLikeViewImageStatus(
                        holder.getView(R.id.tvFabulous),
                        item.praise_count,
                        item.has_praised
                    )
                }
            }
        } else {
            convert(holder, item)
        }
    }


    override fun convert(holder: BaseViewHolder, item: ReplyListBean) {
        holder.setText(R.id.tvUserName, item.user_info.nickname.toString())
        holder.getView<ImageView>(R.id.ivUserHeader).showImageRounded(item.user_info.avatar.toString(), 2)
        holder.setText(R.id.tvTime, item.create_time_format)
        // If at_user_info or its nickname is null, the safe call gives null, and toString turns it
        // into "null". So a missing user, a missing nickname and an empty nickname all show the
        // plain comment.
        if (item.at_user_info?.nickname.toString() == "null" || item.at_user_info?.nickname.toString() == "") {
            holder.setText(R.id.tvCommentContent, item.comment)
        } else {
            // Example: nickname Ann and comment hi give "@Ann：hi". The span covers str.length = 5
            // characters, which colours just "@Ann：".
            val str = "@" + item.at_user_info?.nickname + "："
            val spannableString = SpannableStringBuilder(str + item.comment.toString())
            val colorSpan = ForegroundColorSpan(Color.parseColor("#498BC8"))
            spannableString.setSpan(colorSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvCommentContent, spannableString)
        }
        holder.setText(R.id.tvFabulous, item.praise_count.toString())
        setLikeViewImageStatus(
            holder.getView(R.id.tvFabulous), item.praise_count,
            item.has_praised
        )
    }

    /**
     * Sets the count text. has_praised 1 puts the ic_dynamic_collect_s_select icon on the left,
     * and any other value puts ic_dynamic_collect_s_default there.
     */
    private fun setLikeViewImageStatus(tvLikeNum: TextView, praise_count: Int, has_praised: Int) {
        tvLikeNum.text = praise_count.toString()
        if (has_praised == 1)
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_dynamic_collect_s_select
                ),
                null,
                null,
                null
            )
        else
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_dynamic_collect_s_default
                ),
                null,
                null,
                null
            )
    }

    private fun setCommentReplyNum(tvReplyNum: TextView, replyNum: Int = 0) {
        // Counts of 0 or less hide the label, but its text is still set.
        if (replyNum > 0) tvReplyNum.visible() else tvReplyNum.gone()
        tvReplyNum.text = "全部${replyNum}条回复"
    }

    /**
     *局部更新某条回复
     */
    fun setData(index: Int, data: ReplyListBean, payload: String) {
        // Indexes outside the data list are ignored. The notified position adds headerLayoutCount
        // because adapter positions count header views before the data. For example, index 2 with
        // one header notifies position 3, and the payload then reaches convert with payloads.
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, payload)
        }
    }
}
