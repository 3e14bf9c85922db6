/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.RongExtension): the input area (plugin row + input panel), built in code. */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongExtension extends LinearLayout {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final InputPanel inputPanel;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        super(context);
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        inputPanel = new InputPanel(context, conversationType, targetId);
        addView(inputPanel.getRootView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(conversationType, targetId);
        // Plugins show here as an always-visible row that scrolls sideways, unlike the kit, which
        // shows them on a board opened from the input bar.
        if (plugins != null && !plugins.isEmpty()) {
            LinearLayout row = new LinearLayout(context);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < plugins.size(); i++) {
                final IPluginModule p = plugins.get(i);
                final int index = i;
                TextView b = new TextView(context);
                b.setText(p.obtainTitle(context));
                b.setCompoundDrawablesWithIntrinsicBounds(null, p.obtainDrawable(context), null, null);
                b.setPadding(pad, pad, pad, pad);
                b.setOnClickListener(v -> p.onClick(fragment, this, index));
                row.addView(b);
            }
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(row);
            addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
