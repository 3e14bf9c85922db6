/*
 * Renders house invite messages in the chat list and routes taps on them to the shared event view
 * model. The check is whether the current user is among the message's comma-separated owner_ids.
 * It decides the prompt shown when the view is bound, whether a tap posts EVENT_HOUSE_INVITE with
 * the message, and which of two summary labels getSummarySpannable returns. The owner check is
 * written out in both places and reads CacheUtil.userId on each call.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.provioder.data.CustomHouseInviteMessage
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class CustomHouseInviteMessageProvider : BaseMessageItemProvider<CustomHouseInviteMessage>() {
    init {
        // Read state is shown, and the kit's content bubble is turned off so the inflated layout
        // is drawn without it.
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
        msg: CustomHouseInviteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null|| msg ==null) return
        holder.getView<TextView>(R.id.tvContent).text = msg.text.toString()
        val tvChange = holder.getView<TextView>(R.id.tvChange)
        // Example: owner_ids "12,34" with CacheUtil.userId "34" splits into ["12","34"], and the
        // second entry matches. isSelf becomes true, the waiting text is shown and taps do
        // nothing. An empty owner_ids splits into a single empty id.
        val self_ids = msg.owner_ids.split(",")
        var isSelf = false
        self_ids.forEach {
            if (it == CacheUtil.userId) {
                isSelf = true
                // return@forEach only ends this lambda call, so the loop still visits every id.
                // Once isSelf is true, nothing sets it back.
                return@forEach
            }
        }
        tvChange.setText(if (!isSelf) "【点击处理联谊申请】" else "等待处理")
        tvChange.clickNoRepeat {
            if (isSelf) return@clickNoRepeat
            // Observers of evenEval receive the whole message, not just an id, and only non-owners
            // reach this line.
            eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_HOUSE_INVITE,msg)
        }

    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
       return messageContent is CustomHouseInviteMessage
    }


    override fun getSummarySpannable(context: Context?, msg: CustomHouseInviteMessage?): Spannable {
        var content = "【联谊申请】"
        if(msg != null){
            val self_ids = msg.owner_ids.split(",")
            var isSelf = false
            self_ids.forEach {
                if (it == CacheUtil.userId) {
                    isSelf = true
                    return@forEach
                }
            }
            // With a null message the generic label stays. Otherwise owners get the label for
            // their own request, and everyone else gets the one asking them to handle it.
            content = if(!isSelf)"【联谊申请处理】" else "【我的联谊申请】"
        }

        return SpannableString(content)
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: CustomHouseInviteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // The item itself handles no tap; actions come only from the tvChange listener set during
        // binding.
        return false
    }
}
