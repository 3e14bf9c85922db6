/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.LocationMessageItemProvider): shows LocationMessages. */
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
import io.rong.imlib.location.message.LocationMessage;

import java.util.List;

public class LocationMessageItemProvider extends BaseMessageItemProvider<LocationMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), newTextView(parent.getContext()));
    }

    /**
     * Only the POI text is shown, without the map thumbnail IMKit shows, and a tap does not open a
     * map.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LocationMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText("[位置] " + (message.getPoi() == null ? "" : message.getPoi()));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LocationMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LocationMessage message) {
        return new SpannableString("[位置]");
    }
}
