/** Stand-in for RongCloud IMLib (io.rong.message.VoiceMessage): a voice message. */
package io.rong.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    /** Seconds. */
    private int duration;

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        uri = RongJson.uri(json, "uri");
        duration = json.optInt("duration");
    }

    public Uri getUri() { return uri; }
    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // The audio is referenced by URI here. The library's VoiceMessage sends it inline as
        // Base64 data in "content".
        RongJson.put(json, "uri", uri);
        RongJson.put(json, "duration", duration);
        return RongJson.bytes(json);
    }

    public static final Creator<VoiceMessage> CREATOR = new ContentCreator<>(VoiceMessage.class);
}
