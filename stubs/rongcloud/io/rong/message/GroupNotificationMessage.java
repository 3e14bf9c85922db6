/** Stand-in for RongCloud IMLib (io.rong.message.GroupNotificationMessage): a group event notice. */
package io.rong.message;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    /** "Create", "Dismiss", "Kicked", "Add", "Quit", "Rename", "Transfer", ... */
    private String operation;
    /** JSON with the event's details. */
    private String data;
    /**
     * The library's class also has an extra field, which this stub does not keep.
     */
    private String message;

    public GroupNotificationMessage() {
    }

    public GroupNotificationMessage(byte[] bytes) {
        JSONObject json = RongJson.parse(bytes);
        operatorUserId = RongJson.str(json, "operatorUserId");
        operation = RongJson.str(json, "operation");
        data = RongJson.str(json, "data");
        message = RongJson.str(json, "message");
    }

    public String getOperatorUserId() { return operatorUserId; }
    public String getOperation() { return operation; }
    public String getData() { return data; }
    public String getMessage() { return message; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        RongJson.put(json, "operatorUserId", operatorUserId);
        RongJson.put(json, "operation", operation);
        RongJson.put(json, "data", data);
        RongJson.put(json, "message", message);
        return RongJson.bytes(json);
    }

    public static final Creator<GroupNotificationMessage> CREATOR = new ContentCreator<>(GroupNotificationMessage.class);
}
