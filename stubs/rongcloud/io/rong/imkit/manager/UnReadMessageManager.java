/** Stand-in for RongCloud IMKit (io.rong.imkit.manager.UnReadMessageManager): tells observers the unread total of some conversation types. */
package io.rong.imkit.manager;

import io.rong.imlib.MessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager implements MessageStore.ChangeListener {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();

    private UnReadMessageManager() {
        MessageStore.addListener(this);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** Adds the observer (types null = all) and tells it the current count at once. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) return;
        observers.put(observer, types == null ? Conversation.ConversationType.values() : types);
        final int count = count(observers.get(observer));
        MessageStore.runOnMain(() -> observer.onCountChanged(count));
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        if (observer != null) observers.remove(observer);
    }

    @Override
    public void onChanged(Conversation.ConversationType type, String targetId) {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
            e.getKey().onCountChanged(count(e.getValue()));
        }
    }

    /** Unread messages over the signed-in user's conversations of the types. */
    private static int count(Conversation.ConversationType[] types) {
        MessageStore store = MessageStore.get();
        String owner = RongIMClient.getInstance().getCurrentUserId();
        if (store == null || owner == null) return 0;
        return store.getTotalUnreadCount(owner, types);
    }
}
