/** Stand-in for RongCloud IMKit (io.rong.imkit.config.BaseDataProcessor): the default list filter. */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class BaseDataProcessor<T> implements DataProcessor<T> {

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.APP_PUBLIC_SERVICE,
                Conversation.ConversationType.PUBLIC_SERVICE};
    }

    @Override
    public List<T> filtered(List<T> data) {
        return data;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType type) {
        return false;
    }
}
