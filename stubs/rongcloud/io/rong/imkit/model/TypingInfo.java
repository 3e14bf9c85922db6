/** Stand-in for RongCloud IMKit (io.rong.imkit.model.TypingInfo): who is typing in a conversation. */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class TypingInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public List<TypingUserInfo> typingList = new ArrayList<>();

    public static class TypingUserInfo {
        public String userId;
    }
}
