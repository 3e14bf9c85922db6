/** Stand-in for RongCloud IMKit (io.rong.imkit.config.ConversationConfig): settings of the conversation screen. */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GroupNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.LocationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {

    private final ProviderManager<UiMessage> messageListProvider = new ProviderManager<>();
    private ConversationClickListener conversationClickListener;
    private boolean showMoreClickAction = true;

    ConversationConfig() {
        messageListProvider.addProvider(new TextMessageItemProvider());
        messageListProvider.addProvider(new ImageMessageItemProvider());
        messageListProvider.addProvider(new SightMessageItemProvider());
        messageListProvider.addProvider(new GIFMessageItemProvider());
        messageListProvider.addProvider(new LocationMessageItemProvider());
        messageListProvider.addProvider(new VoiceMessageItemProvider());
        messageListProvider.addProvider(new HQVoiceMessageItemProvider());
        messageListProvider.addProvider(new GroupNotificationMessageItemProvider());
        messageListProvider.addProvider(new RecallNotificationMessageItemProvider());
        // Only these nine providers are registered in this stub. IMKit also registers others, such
        // as the file and rich-content message providers, so here that content falls to the
        // default provider.
        messageListProvider.setDefaultProvider(new UnknownMessageItemProvider());
    }

    public ProviderManager<UiMessage> getMessageListProvider() {
        return messageListProvider;
    }

    public void addMessageProvider(IMessageProvider<?> provider) {
        messageListProvider.addProvider(provider);
    }

    /** The message provider that shows this content (the default one when none claims it). */
    public IMessageProvider<?> getMessageProvider(MessageContent content) {
        for (Object p : messageListProvider.getProviders()) {
            if (p instanceof IMessageProvider && ((IMessageProvider<?>) p).isSummaryType(content)) {
                return (IMessageProvider<?>) p;
            }
        }
        return (IMessageProvider<?>) messageListProvider.getDefaultProvider();
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** Whether a long press offers "more" (multi-select); this kit has no long-press menu. */
    public void setShowMoreClickAction(boolean show) {
        this.showMoreClickAction = show;
    }
}
