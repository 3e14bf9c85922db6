/*
 * Shows messages found by keyword search. Each row gets the content with keyWords colored by
 * CharacterParser, the sent time formatted by RongDateUtils, and the sender's name and avatar from
 * RongUserInfoManager. The keyword has to be set before rows bind, because setKeyWord only stores
 * it and does not refresh.
 */
package com.zalbevex.myy.app.chat.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ext.showImageChatDefault
import com.cyleto.common.base.appContext
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.CharacterParser
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.model.Message

/**
 * Description: 通过关键词查找的消息列表适配器
 */
class SearchHistoryMessageAdapter :
    BaseQuickAdapter<Message, BaseViewHolder>(R.layout.adapter_item_search_message, null) {
    var keyWords = ""

    init {
        addChildClickViewIds(R.id.rootView)
    }

    override fun convert(holder: BaseViewHolder, item: Message) {
        val model = item
        val senderId = model.senderUserId
        holder.setText(
            R.id.tvMessageContent,
            CharacterParser.getColoredChattingRecord(
                keyWords,
                model.content,
                appContext.applicationContext
            )
        )
        holder.setText(
            R.id.tvMessageTime,
            RongDateUtils.getConversationFormatDate(model.sentTime, appContext)
        )
        val portrait =
            RongUserInfoManager.getInstance().getUserInfo(senderId)
        // When no user info comes back, the raw sender id stands in for the name.
        if (portrait != null) {
            holder.setText(R.id.tvUserName, portrait.name)
        } else {
            holder.setText(R.id.tvUserName, model.senderUserId)
        }

        portrait?.let {
            holder.getView<ImageView>(R.id.userHeader).showImageChatDefault(it.portraitUri)
        } ?: let {
            holder.getView<ImageView>(R.id.userHeader).showImageChatDefault("")
        }
    }

    fun setKeyWord(keyWord: String) {
        this.keyWords = keyWord
    }
}
