/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.GroupNotificationMessageItemProvider): centred group notices. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

public class GroupNotificationMessageItemProvider extends BaseMessageItemProvider<GroupNotificationMessage> {

    public GroupNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView tv = newTextView(parent.getContext());
        tv.setTextSize(12);
        tv.setTextColor(Color.GRAY);
        return new ViewHolder(parent.getContext(), tv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupNotificationMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(text(message));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupNotificationMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupNotificationMessage message) {
        return new SpannableString(text(message));
    }

    /**
     * The raw operation name is shown after the prefix, whereas IMKit builds a sentence from the
     * operation and its data.
     */
    private static String text(GroupNotificationMessage m) {
        if (!TextUtils.isEmpty(m.getMessage())) return m.getMessage();
        return "[群通知] " + (m.getOperation() == null ? "" : m.getOperation());
    }
}
