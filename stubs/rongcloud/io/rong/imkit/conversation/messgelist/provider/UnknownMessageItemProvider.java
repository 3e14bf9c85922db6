/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider): rows for types no provider takes. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class UnknownMessageItemProvider extends BaseMessageItemProvider<MessageContent> {

    public UnknownMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView tv = newTextView(parent.getContext());
        tv.setTextSize(12);
        tv.setText("[当前版本暂不支持查看此消息]");
        return new ViewHolder(parent.getContext(), tv);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent message) {
        return new SpannableString("[当前版本暂不支持查看此消息]");
    }
}
