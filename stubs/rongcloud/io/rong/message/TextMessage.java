/** Stand-in for RongCloud IMLib (io.rong.message.TextMessage): a text message. */
package io.rong.message;

import io.rong.common.RongJson;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = RongJson.parse(data);
        content = RongJson.str(json, "content");
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public String getContent() { return content; }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        // This stub encodes only the text. The library's TextMessage also carries extra, user and
        // mention data.
        RongJson.put(json, "content", content);
        return RongJson.bytes(json);
    }

    @Override
    public List<String> getSearchableWord() {
        return content == null ? null : Collections.singletonList(content);
    }

    public static final Creator<TextMessage> CREATOR = new ContentCreator<>(TextMessage.class);
}
