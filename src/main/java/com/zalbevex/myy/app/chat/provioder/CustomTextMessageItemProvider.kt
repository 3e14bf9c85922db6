package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

/**
 * 文字消息，替换融云默认的 TextMessageItemProvider。
 */
class CustomTextMessageItemProvider : BaseMessageItemProvider<TextMessage>() {
    init {
        mConfig.showReadState = true
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        val view = newTextView(parent.context)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        (holder.convertView as TextView).text = msg.content ?: ""
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is TextMessage
    }

    override fun getSummarySpannable(context: Context?, t: TextMessage?): Spannable {
        return SpannableString(t?.content ?: "")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: TextMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }
}
