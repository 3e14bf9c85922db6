/** Stand-in for RongCloud IMLib (io.rong.message.ImageMessage): an image message. */
package io.rong.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        readMedia(json);
        thumUri = RongJson.uri(json, "thumUri");
        full = json.optBoolean("isFull");
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localPath = localUri;
        m.full = isFull;
        return m;
    }

    public Uri getThumUri() { return thumUri; }
    public Uri getLocalUri() { return localPath; }
    public Uri getRemoteUri() { return mediaUrl; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putMedia(json);
        // The thumbnail is kept as a URI here. The library's ImageMessage embeds it in the encoded
        // JSON as Base64 image data.
        RongJson.put(json, "thumUri", thumUri);
        RongJson.put(json, "isFull", full);
        return RongJson.bytes(json);
    }

    public static final Creator<ImageMessage> CREATOR = new ContentCreator<>(ImageMessage.class);
}
