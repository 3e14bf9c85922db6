/** Stand-in for RongCloud IMLib (io.rong.imlib.model.Conversation): one conversation of the list. */
package io.rong.imlib.model;

public class Conversation {

    /**
     * This stub has only six types; the public enum has more, such as DISCUSSION and
     * CUSTOMER_SERVICE, so valueOf on those names throws IllegalArgumentException here.
     */
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private ConversationType conversationType;
    private String targetId;
    private MessageContent latestMessage;
    private int latestMessageId;
    private long sentTime;
    private int unreadMessageCount;
    private boolean isTop;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation() {
    }

    public static Conversation obtain(ConversationType type, String targetId) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public void setLatestMessage(MessageContent latestMessage) { this.latestMessage = latestMessage; }
    public int getLatestMessageId() { return latestMessageId; }
    public void setLatestMessageId(int latestMessageId) { this.latestMessageId = latestMessageId; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }
    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) { this.notificationStatus = notificationStatus; }
}
