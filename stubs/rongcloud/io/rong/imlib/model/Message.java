/** Stand-in for RongCloud IMLib (io.rong.imlib.model.Message): a stored message and its content. */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * The library's SentStatus also has RECEIVED, READ, DESTROYED and CANCELED, and each of its
     * constants carries an int value; this stub keeps only these three and no values.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private String objectName;
    private MessageContent content;
    private long sentTime;
    private boolean read;
    private MessagePushConfig messagePushConfig;
    private MessageConfig messageConfig;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        if (content != null) {
            m.objectName = MessageContent.objectNameOf(content.getClass());
        }
        return m;
    }

    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public MessagePushConfig getMessagePushConfig() { return messagePushConfig; }
    public void setMessagePushConfig(MessagePushConfig messagePushConfig) { this.messagePushConfig = messagePushConfig; }
    public MessageConfig getMessageConfig() { return messageConfig; }
    public void setMessageConfig(MessageConfig messageConfig) { this.messageConfig = messageConfig; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(senderUserId);
        dest.writeString(messageDirection.name());
        dest.writeString(sentStatus.name());
        dest.writeString(objectName);
        dest.writeLong(sentTime);
        dest.writeInt(read ? 1 : 0);
        dest.writeString(content == null ? null : content.getClass().getName());
        dest.writeByteArray(content == null ? null : content.encode());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        @SuppressWarnings("unchecked")
        public Message createFromParcel(Parcel in) {
            Message m = new Message();
            m.messageId = in.readInt();
            String type = in.readString();
            m.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            m.targetId = in.readString();
            m.senderUserId = in.readString();
            m.messageDirection = MessageDirection.valueOf(in.readString());
            m.sentStatus = SentStatus.valueOf(in.readString());
            m.objectName = in.readString();
            m.sentTime = in.readLong();
            m.read = in.readInt() == 1;
            String cls = in.readString();
            byte[] data = in.createByteArray();
            if (cls != null) {
                try {
                    m.content = MessageContent.decode(
                            (Class<? extends MessageContent>) Class.forName(cls, true, Message.class.getClassLoader()), data);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
