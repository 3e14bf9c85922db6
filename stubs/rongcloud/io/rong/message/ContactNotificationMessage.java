/** Stand-in for RongCloud IMLib (io.rong.message.ContactNotificationMessage): a friend request notice. */
package io.rong.message;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
    /** "Request", "AcceptResponse", "RejectResponse". */
    private String operation;
    /**
     * Only operation and sourceUserId are kept. The library's class also carries targetUserId,
     * message and extra, which this stub neither decodes nor encodes.
     */
    private String sourceUserId;

    public ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] bytes) {
        JSONObject json = RongJson.parse(bytes);
        operation = RongJson.str(json, "operation");
        sourceUserId = RongJson.str(json, "sourceUserId");
    }

    public String getOperation() { return operation; }
    public String getSourceUserId() { return sourceUserId; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        RongJson.put(json, "operation", operation);
        RongJson.put(json, "sourceUserId", sourceUserId);
        return RongJson.bytes(json);
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new ContentCreator<>(ContactNotificationMessage.class);
}
