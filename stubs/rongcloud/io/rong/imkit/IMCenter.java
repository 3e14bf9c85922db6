/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.IMCenter): the kit's entry point over
 * {@link RongIMClient}; sends through the message interceptor and tells its receive listeners of
 * each message the client receives.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();

    private Context context;
    private MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * enablePush is ignored in this stub, whereas IMKit uses it to decide whether push is set up
     * during init.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongIMClient.init(INSTANCE.context, appKey);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // Listeners are called without asking the interceptor's interceptReceivedMessage.
                // In IMKit, a true result from it stops the message before listeners receive it.
                for (RongIMClient.OnReceiveMessageWrapperListener l : INSTANCE.receiveListeners) {
                    l.onReceived(message, left, hasPackage, offline);
                }
                return false;
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, timeLimit, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null) receiveListeners.add(listener);
    }

    /** Sends (stores) the message unless the interceptor stops it. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final MessageInterceptor i = interceptor;
        if (i != null && i.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (i != null) i.interceptOnSentMessage(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds,
                               RongIMClient.ResultCallback<Boolean> callback) {
        // type and targetId are ignored here, so the ids alone pick the messages. IMKit also
        // reports the deletion, with that conversation, to its message event listeners.
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }
}
