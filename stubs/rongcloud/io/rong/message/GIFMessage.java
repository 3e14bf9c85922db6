/** Stand-in for RongCloud IMLib (io.rong.message.GIFMessage): an animated image message. */
package io.rong.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    /**
     * This stub keeps no width, height or data size, unlike the library's GIFMessage.
     */
    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        readMedia(RongJson.parse(data));
    }

    public Uri getLocalUri() { return localPath; }
    public Uri getRemoteUri() { return mediaUrl; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putMedia(json);
        return RongJson.bytes(json);
    }

    public static final Creator<GIFMessage> CREATOR = new ContentCreator<>(GIFMessage.class);
}
