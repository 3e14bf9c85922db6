/** Stand-in for RongCloud IMKit (io.rong.imkit.config.DataProcessor): filters the conversation list. */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    /** Only conversations of these types are listed. */
    Conversation.ConversationType[] supportedTypes();

    /** The list to show, from the conversations of the supported types. */
    List<T> filtered(List<T> data);

    /** Whether all conversations of this type show as one entry. */
    boolean isGathered(Conversation.ConversationType type);
}
