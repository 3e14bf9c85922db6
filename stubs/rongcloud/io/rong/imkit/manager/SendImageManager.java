/** Stand-in for RongCloud IMKit (io.rong.imkit.manager.SendImageManager): sends a picked image as an ImageMessage (kept on the device; nothing is uploaded). */
package io.rong.imkit.manager;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia image, boolean isFull) {
        Uri uri = Uri.parse(image.getPath());
        if (TextUtils.isEmpty(uri.getScheme())) uri = Uri.parse("file://" + image.getPath());
        ImageMessage content = ImageMessage.obtain(uri, uri, isFull);
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
