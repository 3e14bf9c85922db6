/*
 * Binds like notifications. Each row shows the nickname, avatar, a preview of the liked content
 * and a hint joined to the time. display_kind chooses between a text preview and an image preview.
 */
package com.zalbevex.myy.app.ui.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.OtherMsgPraiseBean

class OtherMsgFabulousAdapter : BaseQuickAdapter<OtherMsgPraiseBean,BaseViewHolder>(R.layout.adapter_msg_fabulous){

    init {
        // The row root and the avatar report clicks separately, so a tap on the avatar can be
        // handled apart from a tap on the row.
        addChildClickViewIds(R.id.layoutItemRootView, R.id.ivHeader)
    }

    var isMe = 0


    override fun convert(holder: BaseViewHolder, item: OtherMsgPraiseBean) {
        holder.setText(R.id.tvUserName,item.nickname.toString())
        // Exactly one preview stays visible. "TEXT" shows the text view, and any other value, null
        // included, shows the image view, matching the branch below.
        holder.setGone(R.id.tvFabulousText,item.display_kind != "TEXT")
        holder.setGone(R.id.ivFabulousImage,item.display_kind == "TEXT")
        holder.getView<ImageView>(R.id.ivHeader).showImage(item.avatar.toString())

        if (item.display_kind != "TEXT" ){
            holder.getView<ImageView>(R.id.ivFabulousImage).showImage(item.display_content.toString())
        }else{
            holder.setText(R.id.tvFabulousText,item.display_content.toString())
        }
        // Two spaces separate hint and time, and a null part prints as "null".
        holder.setText(R.id.tvFabulousTime,"${item.showHint}  ${item.create_time}")
    }

}
