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
import io.rong.message.VoiceMessage

/**
 * 语音消息，替换融云默认的 VoiceMessageItemProvider：显示“[语音]”和时长（秒）。
 */
class CustomVoiceMessageItemProvider : BaseMessageItemProvider<VoiceMessage>() {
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
        msg: VoiceMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        (holder.convertView as TextView).text = "[语音] ${msg.duration}\""
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is VoiceMessage
    }

    override fun getSummarySpannable(context: Context?, t: VoiceMessage?): Spannable {
        return SpannableString("[语音]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: VoiceMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }
}
