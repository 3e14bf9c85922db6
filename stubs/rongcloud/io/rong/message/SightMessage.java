/** Stand-in for RongCloud IMLib (io.rong.message.SightMessage): a short video message. */
package io.rong.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    /** Seconds. */
    private int duration;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        readMedia(json);
        thumbUri = RongJson.uri(json, "thumbUri");
        duration = json.optInt("duration");
    }

    /** A video message for a local file; the file itself serves as the thumbnail source. */
    public static SightMessage obtain(Uri localUri, int durationSeconds) {
        SightMessage m = new SightMessage();
        m.localPath = localUri;
        // The library extracts a frame from the video and stores it as Base64 thumbnail data. This
        // stub has no such step.
        m.thumbUri = localUri;
        m.duration = durationSeconds;
        return m;
    }

    public Uri getThumbUri() { return thumbUri; }
    public int getDuration() { return duration; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putMedia(json);
        RongJson.put(json, "thumbUri", thumbUri);
        RongJson.put(json, "duration", duration);
        return RongJson.bytes(json);
    }

    public static final Creator<SightMessage> CREATOR = new ContentCreator<>(SightMessage.class);
}
