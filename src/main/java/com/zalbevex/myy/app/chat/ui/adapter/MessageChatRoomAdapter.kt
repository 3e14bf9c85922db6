/*
 * Binds each ChatRoomBean to a row with its name and avatar. rootView is registered for child
 * clicks, so row taps reach the item-child click listener instead of the item click listener.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.model.ChatRoomBean
import com.zalbevex.myy.app.ext.showImage

/**
 * Description: 消息聊天室适配器
 */
class MessageChatRoomAdapter :
    BaseQuickAdapter<ChatRoomBean, BaseViewHolder>(R.layout.adapter_message_chat_room) {
    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: ChatRoomBean) {
        holder.setText(R.id.tvName, item.name)
        holder.getView<ImageView>(R.id.ivHeader).showImage(item.avatar.toString())
    }
}
