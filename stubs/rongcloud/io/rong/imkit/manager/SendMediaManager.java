/** Stand-in for RongCloud IMKit (io.rong.imkit.manager.SendMediaManager): sends a picked video as a SightMessage (kept on the device; nothing is uploaded). */
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** duration in milliseconds; the message keeps whole seconds (rounded up). */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long duration) {
        int seconds = (int) ((duration + 999) / 1000);
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, SightMessage.obtain(uri, seconds)), null, null, null);
    }
}
