/*
 * Binds comments with avatar, author, time, text, like count and reply summary, and marks the
 * owner's comments with a tag. setData replaces a bean and notifies with a payload string. The
 * payload convert uses its first element to repaint one piece: "0" the like view, "1" the reply
 * count.
 */
package com.zalbevex.myy.app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CommentListAdapter() :
    BaseQuickAdapter<CommentListBean, BaseViewHolder>(R.layout.adapter_comment_item) {

    init {
        addChildClickViewIds(R.id.ivUserHeader, R.id.tvLikeNum, R.id.tvReplyNum, R.id.tvCommentContent)
    }
    /**
     * User id of the content owner; comments whose author id matches it may show tvTag.
     */
    var ownerId = ""

    override fun convert(holder: BaseViewHolder, item: CommentListBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Only payloads[0] is read, and any value other than "0" or "1" leaves the row
            // unchanged rather than rebinding it.
            when (payloads[0]) {
                "0" -> setLikeViewImageStatus(
                    holder.getView(R.id.tvLikeNum),
                    item.praise_count,
                    item.has_praised
                )
                "1" -> setCommentReplyNum(holder.getView(R.id.tvReplyNum),item.reply_info_count)
            }
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommentListBean) {
        holder.setVisible(R.id.tvTag,item.user_info.user_id.toString() == ownerId)
        holder.getView<ImageView>(R.id.ivUserHeader)
            .showImageRounded(item.user_info.avatar.toString(), 2)
        holder.setText(R.id.tvUserName, item.user_info.nickname.toString())
        holder.setText(R.id.tvTime, item.create_time.toString())
        holder.setText(R.id.tvCommentContent, item.comment + " ")
        setCommentReplyNum(holder.getView(R.id.tvReplyNum),item.reply_info_count)
        setLikeViewImageStatus(
            holder.getView(R.id.tvLikeNum),
            item.praise_count,
            item.has_praised
        )
        // Overrides the setVisible call above, so the tag ends up visible only when the author is
        // the owner and the tag is non-empty; otherwise it is gone.
        holder.setGone(R.id.tvTag,item.user_info.tag == "" || item.user_info.user_id.toString() != ownerId)
    }

    /**
     * has_praised 1 shows the selected icon; any other value, such as 0, shows the default one.
     */
    private fun setLikeViewImageStatus(tvLikeNum: TextView, praise_count: Int, has_praised: Int) {
        tvLikeNum.text = praise_count.toString()
        if (has_praised == 1) {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_collect_s_select),
                null,
                null,
                null
            )
        } else {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_dynamic_collect_s_default),
                null,
                null,
                null
            )
        }
    }

    /**
     * Hidden when the count is zero or negative, but the text is still set, e.g. 3 gives "全部3条回复".
     */
    private fun setCommentReplyNum(tvReplyNum: TextView, replyNum: Int = 0) {
        if (replyNum > 0) {
            tvReplyNum.visible()
        } else tvReplyNum.gone()
        tvReplyNum.text = "全部${replyNum}条回复"
    }
    /**
     * Out-of-range indexes are ignored. A visible partial change needs "0" or "1" as the payload,
     * and the position is offset by headerLayoutCount.
     */
    fun setData(index:Int,data:CommentListBean,payload:String){
        if (index < this.data.size && index >= 0) {
            this.data[index] = data
            notifyItemChanged(index + headerLayoutCount, payload)
        }
    }
}
