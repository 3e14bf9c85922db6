/** Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.model.BaseUiConversation): a conversation as shown in the list. */
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public String mConversationTitle;
    public Uri mConversationPortrait;
    public Spannable mConversationContent;
    /** True when this entry stands for all conversations of its type. */
    public boolean mGathered;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        String targetId = conversation.getTargetId();
        mConversationTitle = targetId;
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (u != null) {
                if (u.getName() != null) mConversationTitle = u.getName();
                mConversationPortrait = u.getPortraitUri();
            }
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (g != null) {
                if (g.getName() != null) mConversationTitle = g.getName();
                mConversationPortrait = g.getPortraitUri();
            }
        }
        MessageContent latest = conversation.getLatestMessage();
        if (latest == null) {
            mConversationContent = new SpannableString("");
        } else {
            IMessageProvider provider = RongConfigCenter.conversationConfig().getMessageProvider(latest);
            Spannable s = provider == null ? null : provider.getSummarySpannable(context, latest);
            mConversationContent = s == null ? new SpannableString("") : s;
        }
    }
}
