/** Stand-in for RongCloud IMLib (io.rong.message.HQVoiceMessage): a high-quality voice message. */
package io.rong.message;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    /** Seconds. */
    private int duration;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        readMedia(json);
        // A missing "duration" reads as 0.
        duration = json.optInt("duration");
    }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putMedia(json);
        RongJson.put(json, "duration", duration);
        return RongJson.bytes(json);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new ContentCreator<>(HQVoiceMessage.class);
}
