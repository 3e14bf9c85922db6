/** Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.IMessageProvider): shows one kind of message. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> extends IViewProvider<UiMessage> {
    /** Whether this provider gives the one-line summary of content (the conversation list uses it). */
    boolean isSummaryType(MessageContent content);

    /** The one-line summary of a content of this kind. */
    Spannable getSummarySpannable(Context context, T t);
}
