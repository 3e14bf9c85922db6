/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider): centred recall notices. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

public class RecallNotificationMessageItemProvider extends BaseMessageItemProvider<RecallNotificationMessage> {

    public RecallNotificationMessageItemProvider() {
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
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RecallNotificationMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(text(message));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RecallNotificationMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecallNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RecallNotificationMessage message) {
        return new SpannableString(text(message));
    }

    private static String text(RecallNotificationMessage m) {
        String who;
        if (m.getOperatorId() != null && m.getOperatorId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            who = "你";
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(m.getOperatorId());
            who = u != null && u.getName() != null ? u.getName() : (m.getOperatorId() == null ? "" : m.getOperatorId());
        }
        return who + "撤回了一条消息";
    }
}
