/**
 * Stand-in for RongCloud IMLib (io.rong.imlib.RongIMClient). There is no IM server here: connect
 * signs the token's owner in on the device, and conversations and messages live in the local
 * {@link MessageStore}. Callbacks run on the main thread (at once when called from it).
 *
 * Token shape: "<anything>:<userId>"; the user id is the text after the last ':', or the whole
 * token when it has no ':'. A private message sent is also stored for its recipient, as the
 * server would deliver it.
 */
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener statusListener;

    private volatile String currentUserId;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Opens the local store. */
    public static void init(Context context, String appKey) {
        MessageStore.init(context);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageStore.registerType(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** The user id a token belongs to: the text after its last ':', or the token itself. */
    public static String userIdOfToken(String token) {
        int i = token.lastIndexOf(':');
        return i >= 0 ? token.substring(i + 1) : token;
    }

    public void connect(final String token, int timeLimitSec, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userIdOfToken(token))) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) MessageStore.runOnMain(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userIdOfToken(token);
        final String userId = currentUserId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        MessageStore.changed(null, null);
        if (callback != null) {
            MessageStore.runOnMain(() -> {
                callback.onDatabaseOpened(MessageStore.get() != null
                        ? DatabaseOpenStatus.DATABASE_OPEN_SUCCESS : DatabaseOpenStatus.DATABASE_OPEN_ERROR);
                callback.onSuccess(userId);
            });
        }
    }

    /** Signs out: the stored conversations stay for the next sign-in of the same user. */
    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        MessageStore.changed(null, null);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = statusListener;
        if (l != null) MessageStore.runOnMain(() -> l.onChanged(s));
    }

    /** The store and the signed-in user, or null (after reporting NOT_CONNECTED to callback). */
    private MessageStore store(Callback callback) {
        MessageStore store = MessageStore.get();
        if (store == null || currentUserId == null) {
            if (callback != null) MessageStore.runOnMain(() -> callback.onFail(ErrorCode.NOT_CONNECTED));
            return null;
        }
        return store;
    }

    // ------------------------------------------------------------------ sending

    /** Stores the message as sent by the current user. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        MessageStore store = MessageStore.get();
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (store == null || currentUserId == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            final ErrorCode code = store == null || currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR;
            if (callback != null) MessageStore.runOnMain(() -> callback.onError(message, code));
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        store.insertMessage(currentUserId, message);
        if (callback != null) MessageStore.runOnMain(() -> callback.onAttached(message));
        message.setSentStatus(Message.SentStatus.SENT);
        store.updateSentStatus(message);
        deliver(store, message);
        if (callback != null) MessageStore.runOnMain(() -> callback.onSuccess(message));
    }

    /**
     * The server's part: a private message also lands, unread, in the recipient's conversation
     * with the sender (kept in the same store, under the recipient).
     */
    private void deliver(MessageStore store, Message sent) {
        if (sent.getConversationType() != Conversation.ConversationType.PRIVATE || sent.getTargetId().equals(currentUserId)) return;
        Message received = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE, sent.getContent());
        received.setSenderUserId(currentUserId);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentStatus(Message.SentStatus.SENT);
        received.setSentTime(sent.getSentTime());
        store.insertMessage(sent.getTargetId(), received);
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // Typing status goes to the other side through a server; there is none here.
    }

    /** Nothing is ever uploading here, so there is nothing to stop. */
    public void cancelSendMediaMessage(Message message, OperationCallback callback) {
        if (callback != null) MessageStore.runOnMain(callback::onSuccess);
    }

    /** Nothing is ever downloading here, so there is nothing to stop. */
    public void cancelDownloadMediaMessage(Message message, OperationCallback callback) {
        if (callback != null) MessageStore.runOnMain(callback::onSuccess);
    }

    // ------------------------------------------------------------------ messages

    /**
     * Messages of the given object names older (FRONT) or newer (BEHIND) than timestamp; 0 means
     * from the newest. FRONT gives newest first, BEHIND oldest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        boolean front = direction != RongCommonDefine.GetMessageDirection.BEHIND;
        ArrayList<Message> list = store.getMessages(currentUserId, type, targetId, objectNames,
                front ? timestamp : 0, front ? 0 : timestamp, count, front);
        success(callback, list);
    }

    /** The newest count messages of the conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getMessages(currentUserId, type, targetId, null, 0, 0, count, true));
    }

    /** Messages of one conversation whose text contains keyword, newest first, older than beginTime (0 = any). */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.searchMessages(currentUserId, type, targetId, keyword, count, beginTime));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.deleteMessages(messageIds));
    }

    /** Deletes the conversation's messages sent at or before recordTime (0 = all). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        store.clearMessages(currentUserId, type, targetId, recordTime);
        if (callback != null) MessageStore.runOnMain(callback::onSuccess);
    }

    // ------------------------------------------------------------------ conversations

    /** The conversation, or null when it is not in the list. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getConversation(currentUserId, type, targetId));
    }

    /** All conversations: top ones first, then by last message time, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getConversationList(currentUserId, null));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.removeConversation(currentUserId, type, targetId));
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.searchConversations(currentUserId, keyword, types, objectNames));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, ResultCallback<Boolean> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.setTop(currentUserId, type, targetId, isTop, needCreate));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        store.setNotificationStatus(currentUserId, type, targetId, status);
        success(callback, status);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getNotificationStatus(currentUserId, type, targetId));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getUnreadCount(currentUserId, type, targetId));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.getTotalUnreadCount(currentUserId, null));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = store(callback);
        if (store == null) return;
        success(callback, store.clearUnread(currentUserId, type, targetId));
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) MessageStore.runOnMain(() -> callback.onSuccess(value));
    }

    // ------------------------------------------------------------------ callback types

    /** Common base of the callbacks: the failure hook used by the client. */
    public abstract static class Callback {
        abstract void onFail(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> extends Callback {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);

        @Override
        void onFail(ErrorCode errorCode) {
            onError(errorCode);
        }
    }

    public abstract static class OperationCallback extends Callback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);

        @Override
        void onFail(ErrorCode errorCode) {
            onError(errorCode);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    /** Told of each received message (nothing is received here: there is no server). */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        NOT_CONNECTED(1, "not connected"),
        PARAMETER_ERROR(2, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }

        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(1),
        RC_CONNECT_TIMEOUT(2);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() { return code; }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connected."),
            CONNECTING(1, "Connecting."),
            UNCONNECTED(2, "Not connected."),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Signed in on another device."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(5, "User blocked."),
            SIGN_OUT(6, "Signed out."),
            SUSPEND(7, "Connection suspended."),
            TIMEOUT(8, "Connection timed out.");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() { return code; }

            public String getMessage() { return msg; }
        }
    }
}
