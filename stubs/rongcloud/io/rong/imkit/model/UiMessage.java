/** Stand-in for RongCloud IMKit (io.rong.imkit.model.UiMessage): a message as shown in the message list. */
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() { return message; }
    public MessageContent getContent() { return message.getContent(); }
    public String getSenderUserId() { return message.getSenderUserId(); }
    public String getTargetId() { return message.getTargetId(); }
    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }
    public long getSentTime() { return message.getSentTime(); }

    /** The sender's cached info (null when not known yet). */
    public UserInfo getUserInfo() {
        return RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
    }
}
