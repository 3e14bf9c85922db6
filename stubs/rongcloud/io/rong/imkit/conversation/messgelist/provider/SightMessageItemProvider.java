/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider): shows SightMessages as a picture. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.util.List;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        FrameLayout frame = new FrameLayout(ctx);
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(dp(ctx, 120), dp(ctx, 120)));
        TextView label = new TextView(ctx);
        label.setTextColor(0xFFFFFFFF);
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return new ViewHolder(ctx, frame);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        FrameLayout frame = (FrameLayout) holder.getConvertView();
        ImageView image = (ImageView) frame.getChildAt(0);
        Glide.with(image).load(message.getThumbUri() != null ? message.getThumbUri() : message.getLocalPath()).into(image);
        ((TextView) frame.getChildAt(1)).setText(message.getDuration() + "\"");
    }

    /**
     * A tap does nothing here and returns false, unlike IMKit, which opens its video player.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, SightMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SightMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage message) {
        return new SpannableString("[小视频]");
    }
}
