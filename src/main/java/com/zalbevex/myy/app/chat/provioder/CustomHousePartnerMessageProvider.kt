/*
 * Renders house partner invitations in the chat list and turns a tap into an EVENT_HOUSE_PARTNER
 * event on the shared event view model. Unlike the invite provider, the viewer counts as the
 * inviter when they sent the message, not by an owner list. The bound view shows the message text
 * and a prompt. Only a recipient's tap posts the event, which carries msg.invite_id.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.provioder.data.CustomHousePartnerMessage
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class CustomHousePartnerMessageProvider : BaseMessageItemProvider<CustomHousePartnerMessage>() {
    init {
        mConfig.showReadState = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_custom_house_partner_message, null)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: CustomHousePartnerMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null|| msg ==null) return
        holder.getView<TextView>(R.id.tvContent).text = msg.text.toString()
        val tvChange = holder.getView<TextView>(R.id.tvChange)
        // If uiMessage is null, senderUserId is null, so isSelf is true only when CacheUtil.userId
        // is also null. Example: a sender "7" viewed by user "7" gets the waiting text and a tap
        // that does nothing.
        val isSelf = uiMessage?.senderUserId == CacheUtil.userId
        tvChange.setText(if (!isSelf) "【点击处理】" else "等待处理")
        tvChange.clickNoRepeat {
            // isSelf is captured when the view is bound, so the listener uses the value for the
            // message bound at that time.
            if (isSelf) return@clickNoRepeat
            eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_HOUSE_PARTNER,msg.invite_id)
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
       return messageContent is CustomHousePartnerMessage
    }


    override fun getSummarySpannable(context: Context?, t: CustomHousePartnerMessage?): Spannable {
        // The summary is the same fixed label for every message, including a null one.
        return SpannableString("[合伙人邀请]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: CustomHousePartnerMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // The item itself handles no tap; only the tvChange listener acts.
        return false
    }
}
