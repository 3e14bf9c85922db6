/** Stand-in for RongCloud IMLib (io.rong.message.RecallNotificationMessage): notice of a recalled message. */
package io.rong.message;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    /**
     * Only the operator is kept. The library also records the recall time and the recalled
     * message's original object name.
     */
    private String operatorId;

    public RecallNotificationMessage() {
    }

    public RecallNotificationMessage(byte[] bytes) {
        operatorId = RongJson.str(RongJson.parse(bytes), "operatorId");
    }

    public String getOperatorId() { return operatorId; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        RongJson.put(json, "operatorId", operatorId);
        return RongJson.bytes(json);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new ContentCreator<>(RecallNotificationMessage.class);
}
