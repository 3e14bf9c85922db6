/*
 * Shows group notices as centred grey 12sp text with no portrait, and feeds the same text to the
 * conversation summary so both read alike. noticeText decides the wording, either from the
 * notice's own message or from its operation and operator.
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
import io.rong.message.GroupNotificationMessage

/**
 * 群通知消息，替换融云默认的 GroupNotificationMessageItemProvider：居中的灰色提示，无头像。
 * The notice's own message text is shown when it has one; otherwise "<operator><action>" from
 * the operations IMManager handles, e.g. "你退出了群聊".
 */
class CustomGroupNotificationMessageItemProvider :
    BaseMessageItemProvider<GroupNotificationMessage>() {
    init {
        mConfig.showPortrait = false
        mConfig.centerInHorizontal = true
        mConfig.showContentBubble = false
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        // One TextView is the whole content; binding casts convertView back to it.
        val view = newTextView(parent.context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.setTextColor(Color.parseColor("#999999"))
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        msg: GroupNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        if (holder == null || msg == null) return
        (holder.convertView as TextView).text = noticeText(msg)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is GroupNotificationMessage
    }

    override fun getSummarySpannable(context: Context?, t: GroupNotificationMessage?): Spannable {
        // A null message falls back to the generic label instead of calling noticeText.
        return SpannableString(if (t == null) "[群通知]" else noticeText(t))
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: GroupNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves the tap unhandled by this provider.
        return false
    }

    private fun noticeText(msg: GroupNotificationMessage): String {
        // A non-empty server text always wins, whatever the operation.
        if (!msg.message.isNullOrEmpty()) return msg.message
        // An operation missing from this list returns the generic label "[群通知]" at once, with no
        // operator name.
        val action = when (msg.operation) {
            "Create" -> "创建了群聊"
            "Dismiss" -> "解散了群聊"
            "Add" -> "邀请新成员加入了群聊"
            "Kicked" -> "将成员移出了群聊"
            "Quit" -> "退出了群聊"
            "Rename" -> "修改了群名称"
            "Transfer" -> "转让了群主"
            "SetManager" -> "设置了管理员"
            "RemoveManager" -> "取消了管理员"
            else -> return "[群通知]"
        }
        val operatorId = msg.operatorUserId
        // The current user reads as 你. Anyone else is shown by their cached user name, else their
        // raw id, else empty text. For example, "Rename" by an uncached member with id u1 gives
        // "u1修改了群名称".
        val operator = if (operatorId != null && operatorId == RongIMClient.getInstance().currentUserId) {
            "你"
        } else {
            RongUserInfoManager.getInstance().getUserInfo(operatorId)?.name ?: operatorId ?: ""
        }
        // No separator is added between operator and action.
        return operator + action
    }
}
