/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.component.inputpanel.InputPanel): text box and send button, built in code; send stores a TextMessage. */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Only a text box and a send button exist in this stub, unlike the kit's panel, which also offers
 * voice and emoji input.
 */
public class InputPanel {
    private final LinearLayout root;
    private final EditText editText;
    private final Button sendButton;
    private final Conversation.ConversationType type;
    private final String targetId;

    public InputPanel(Context context, Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setHint("说点什么…");
        editText.setMaxLines(4);
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getRootView() {
        return root;
    }

    /** Whether text can be typed and sent. */
    public void setEnable(boolean enable) {
        editText.setEnabled(enable);
        sendButton.setEnabled(enable);
    }

    private void send() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || type == null || TextUtils.isEmpty(targetId)) return;
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        editText.setText("");
    }
}
