/** Stand-in for RongCloud IMLib (io.rong.message.MediaMessageContent): base of messages with a media file. */
package io.rong.message;

import android.net.Uri;

import io.rong.common.RongJson;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    protected Uri localPath;
    protected Uri mediaUrl;

    public MediaMessageContent() {
    }

    public Uri getLocalPath() { return localPath; }

    /** Writes the media fields into json. */
    protected void putMedia(JSONObject json) {
        RongJson.put(json, "localPath", localPath);
        RongJson.put(json, "remoteUrl", mediaUrl);
    }

    /** Reads the media fields from json. */
    protected void readMedia(JSONObject json) {
        localPath = RongJson.uri(json, "localPath");
        mediaUrl = RongJson.uri(json, "remoteUrl");
    }
}
