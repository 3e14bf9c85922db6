/*
 * Renders reward messages in the chat list using the RewardType whose product matches the message.
 * Taps on the top area are forwarded as EVENT_CLICK_COIN_ITEM events to the shared event view
 * model. Binding first clears the icon, title and note, then fills them from the matching entry,
 * so a holder reused for an unmatched product shows nothing left over. The title's pronoun depends
 * on whether the current user sent the reward, and the summary is one fixed label.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.provioder.data.CustomRewardMessage
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.enums.RewardType
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class CustomRewardMessageProvider : BaseMessageItemProvider<CustomRewardMessage>() {
    init {
        mConfig.showReadState = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_custom_reward_message, null)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: CustomRewardMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null|| msg ==null) return
        // The first RewardType whose product equals msg.product sets the icon, title and note. If
        // none matches, these views stay cleared.
        holder.getView<ImageView>(R.id.ivType).setImageDrawable(null)
        holder.getView<TextView>(R.id.tvType).text = ""
        holder.getView<TextView>(R.id.tvContent).text = ""
        holder.getView<View>(R.id.tvContent).visibleOrGone(false)
        // Example: if msg.product equals the product of the second RewardType, the first entry is
        // skipped and the second supplies res and title. break then ends the search, so any later
        // entry with the same product is ignored.
        for (entry in RewardType.values()) {
            if (entry.product == msg.product) {
                holder.getView<ImageView>(R.id.ivType).setImageResource(entry.res)
                // When CacheUtil.userId sent the message, the receiver is called "ta"; otherwise
                // the viewer is addressed as "你".
                holder.getView<TextView>(R.id.tvType).text ="送给${if (uiMessage?.senderUserId == CacheUtil.userId)"ta" else "你"}一个“${entry.title}”"
                // The note view is shown only when note differs from the empty string.
                holder.getView<View>(R.id.tvContent).visibleOrGone(msg.note != "")
                holder.getView<TextView>(R.id.tvContent).text = msg.note.toString()
                break
            }
        }
        // This listener is set whether or not a RewardType matched.
        holder.getView<View>(R.id.layoutTop).clickNoRepeat {
            uiMessage?.let {
                // With a null uiMessage the tap does nothing. Otherwise both the message content
                // and its UiMessage go to observers of evenEval.
                eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CLICK_COIN_ITEM,msg,it)
            }
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
       return messageContent is CustomRewardMessage
    }


    override fun getSummarySpannable(context: Context?, t: CustomRewardMessage?): Spannable {
        return SpannableString("[打赏]")
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: CustomRewardMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves taps on the item itself unhandled here; the layoutTop listener
        // carries the action.
        return false
    }
}
