/*
 * Binds comment notifications. Each row shows the avatar, a title, the comment itself, and a
 * preview of the commented content. display_kind picks whether the preview is shown as text or as
 * an image.
 */
package com.zalbevex.myy.app.ui.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.OtherMsgCommentBean

class OtherMsgCommentAdapter : BaseQuickAdapter<OtherMsgCommentBean,BaseViewHolder>(R.layout.adapter_commentary){

    init {
        // Registering all five views lets the click handler tell a reply tap from taps on the row,
        // avatar, text preview or image preview.
        addChildClickViewIds(R.id.layoutItemRootView, R.id.tvReply,R.id.ivHeader,R.id.tvCommentaryText,R.id.ivCommentaryImage)
    }


    override fun convert(holder: BaseViewHolder, item: OtherMsgCommentBean) {
        holder.getView<ImageView>(R.id.ivHeader).showImage(item.avatar.toString())
        holder.setText(R.id.tvCommentaryOrAt,item.showTitle.toString())
        // These two calls always leave exactly one preview visible. Only the exact value "TEXT"
        // shows the text view; any other value, including null, shows the image view.
        holder.setGone(R.id.tvCommentaryText,item.display_kind != "TEXT")
        holder.setGone(R.id.ivCommentaryImage,item.display_kind == "TEXT")

        // An empty kind takes the image branch, so the visible image view is loaded.
        if (item.display_kind != "TEXT"){
            holder.getView<ImageView>(R.id.ivCommentaryImage).showImage(item.display_content.toString())
        }else{
            holder.setText(R.id.tvCommentaryText,item.display_content.toString())
        }
        // This is set on every bind, so a reused row does not keep the comment of an earlier item.
        holder.setText(R.id.tvCommentaryContent,item.comment)
    }

}
