/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider):
 * builds a message row in code (portrait, sender name, content area; sent messages on the right)
 * and lets the subclass make and fill the content.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** A tap on the content; true = handled. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public abstract Spannable getSummarySpannable(Context context, T t);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item.getContent() != null && isMessageViewType(item.getContent());
    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        return content != null && isMessageViewType(content);
    }

    /**
     * The row is built in code here, unlike IMKit, which inflates it from an XML layout and also
     * shows a time header, send status, read receipts and a multi-select check box; none of these
     * exist in this stub, and mConfig.showReadState is never read.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(ctx, 8);
        row.setPadding(pad, pad, pad, pad);

        ImageView left = portrait(ctx);
        ImageView right = portrait(ctx);
        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        colLp.leftMargin = colLp.rightMargin = pad;
        TextView name = new TextView(ctx);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.GRAY);
        FrameLayout container = new FrameLayout(ctx);
        column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(left);
        row.addView(column, colLp);
        row.addView(right);

        ViewHolder content = onCreateMessageContentViewHolder(container, viewType);
        container.addView(content.itemView);
        return new RowHolder(ctx, row, content, left, right, name, column, container);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, final UiMessage uiMessage, final int position, final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        final RowHolder row = (RowHolder) holder;
        final Message message = uiMessage.getMessage();
        final Context ctx = row.getContext();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = mConfig.centerInHorizontal;

        row.column.setGravity(center ? Gravity.CENTER_HORIZONTAL : (send ? Gravity.END : Gravity.START));
        row.left.setVisibility(!center && mConfig.showPortrait && !send ? View.VISIBLE : (center ? View.GONE : View.INVISIBLE));
        row.right.setVisibility(!center && mConfig.showPortrait && send ? View.VISIBLE : (center ? View.GONE : View.INVISIBLE));

        final UserInfo sender = uiMessage.getUserInfo();
        boolean showName = !center && !send && message.getConversationType() == Conversation.ConversationType.GROUP;
        row.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        row.name.setText(sender != null && !TextUtils.isEmpty(sender.getName()) ? sender.getName() : message.getSenderUserId());

        ImageView portrait = send ? row.right : row.left;
        if (sender != null && sender.getPortraitUri() != null) {
            Glide.with(portrait).load(sender.getPortraitUri()).placeholder(new ColorDrawable(Color.LTGRAY)).into(portrait);
        } else {
            Glide.with(portrait).clear(portrait);
            portrait.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
        // Only a tap on the portrait is wired here; IMKit also passes a long press to
        // onUserPortraitLongClick.
        portrait.setOnClickListener(v -> {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            UserInfo user = sender != null ? sender : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            if (l != null) l.onUserPortraitClick(ctx, message.getConversationType(), user, message.getTargetId());
        });

        if (mConfig.showContentBubble && !center) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(ctx, 6));
            bubble.setColor(send ? Color.parseColor("#C8F0A8") : Color.WHITE);
            row.container.setBackground(bubble);
            int p = dp(ctx, 10);
            row.container.setPadding(p, p, p, p);
        } else {
            row.container.setBackground(null);
            row.container.setPadding(0, 0, 0, 0);
        }
        boolean marked = MessageItemProviderStaticConfig.changeSearchMessageItem.containsKey(String.valueOf(message.getMessageId()));
        row.itemView.setBackgroundColor(marked ? Color.parseColor("#1A000000") : Color.TRANSPARENT);

        final T content = (T) message.getContent();
        bindMessageContentViewHolder(row.content, row, content, uiMessage, position, list, listener);

        row.container.setOnClickListener(v -> {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (l != null && l.onMessageClick(ctx, v, message)) return;
            onItemClick(row.content, content, uiMessage, position, list, listener);
        });
        // With no listener, or one that returns false, a long press does nothing in this stub,
        // whereas IMKit opens its message action menu.
        row.container.setOnLongClickListener(v -> {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            return l != null && l.onMessageLongClick(ctx, v, message);
        });
    }

    private static ImageView portrait(Context ctx) {
        ImageView iv = new ImageView(ctx);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = dp(ctx, 40);
        iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return iv;
    }

    protected static int dp(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A text view for content made in code. */
    protected static TextView newTextView(Context ctx) {
        TextView tv = new TextView(ctx);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setMaxWidth(dp(ctx, 240));
        return tv;
    }

    private static final class RowHolder extends ViewHolder {
        final ViewHolder content;
        final ImageView left;
        final ImageView right;
        final TextView name;
        final LinearLayout column;
        final FrameLayout container;

        RowHolder(Context ctx, View row, ViewHolder content, ImageView left, ImageView right, TextView name,
                  LinearLayout column, FrameLayout container) {
            super(ctx, row);
            this.content = content;
            this.left = left;
            this.right = right;
            this.name = name;
            this.column = column;
            this.container = container;
        }
    }
}
