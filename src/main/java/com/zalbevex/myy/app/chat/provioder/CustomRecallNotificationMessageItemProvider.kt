/*
 * Shows recall notices as centred grey 12sp text with no portrait, and uses the same wording for
 * the conversation summary. recallText picks who recalled: the current user, a cached user name,
 * or a generic fallback.
 */
package com.zalbevex.myy.app.chat.provioder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage

/**
 * 撤回提示，替换融云默认的 RecallNotificationMessageItemProvider：居中的灰色“xx撤回了一条消息”，
 * "你" when the current user recalled it.
 */
class CustomRecallNotificationMessageItemProvider :
    BaseMessageItemProvider<RecallNotificationMessage>() {
    /**
     * These are set in the constructor, so the row is centred and bubble-free before any row
     * binds.
     */
    init {
        mConfig.showPortrait = false
        mConfig.centerInHorizontal = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        // The TextView is the whole content view; binding casts convertView back to it.
        val view = newTextView(parent.context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.setTextColor(Color.parseColor("#999999"))
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: RecallNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        (holder.convertView as TextView).text = recallText(msg)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is RecallNotificationMessage
    }

    override fun getSummarySpannable(context: Context?, t: RecallNotificationMessage?): Spannable {
        // A null message gives an empty summary rather than a label.
        return SpannableString(if (t == null) "" else recallText(t))
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: RecallNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false means this provider does nothing on tap.
        return false
    }

    private fun recallText(msg: RecallNotificationMessage): String {
        val operatorId = msg.operatorId
        // operatorId must be non-null before the comparison, so a null id never matches and goes
        // on to the lookup below.
        val operator = if (operatorId != null && operatorId == RongIMClient.getInstance().currentUserId) {
            "你"
        } else {
            // Only a cached user info with a non-null name is used. Otherwise 对方 stands in and the
            // raw id is never shown, unlike the group notice, which falls back to the id.
            RongUserInfoManager.getInstance().getUserInfo(operatorId)?.name ?: "对方"
        }
        return operator + "撤回了一条消息"
    }
}
