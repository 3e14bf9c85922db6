/*
 * Fills each row of the follow-notification list with the sender's avatar, nickname, and a hint
 * joined to the creation time.
 */
package com.zalbevex.myy.app.ui.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.OtherMsgAttentionBean

class OtherMsgAttentionAdapter : BaseQuickAdapter<OtherMsgAttentionBean,BaseViewHolder>(R.layout.adapter_msg_attention){

    init {
        addChildClickViewIds(R.id.layoutItemRootView)
    }


    override fun convert(holder: BaseViewHolder, item: OtherMsgAttentionBean) {
        holder.getView<ImageView>(R.id.ivHeader).showImage(item.avatar.toString())
        holder.setText(R.id.tvUserName,item.nickname.toString())
        // Two spaces separate the parts, so hint "A" and time "B" show as "A  B". A null in either
        // part prints as "null".
        holder.setText(R.id.tvAttentionTime,"${item.showHint}  ${item.create_time}")

    }

}
