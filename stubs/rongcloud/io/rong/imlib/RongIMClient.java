/**
 * Stand-in for RongCloud IMLib (io.rong.imlib.RongIMClient). Conversations and messages live in
 * the device's {@link MessageStore}; messages travel through RongCloud's server stand-in
 * (myyserver.ImServer), at the app's server setting myy.api.url with "api/" replaced by "im/".
 * Sending stores the message and posts it there (a media file is uploaded first) off the main
 * thread; while connected, a background thread fetches the messages addressed to the user about
 * twice a second and stores them on the main thread, where the receive listener hears of each.
 * Callbacks run on the main thread (at once when called from it).
 *
 * Token shape: "<anything>:<userId>"; the user id is the text after the last ':', or the whole
 * token when it has no ':'.
 */
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import io.rong.message.MediaMessageContent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageWrapperListener receiveListener;
    /** Sends in order, off the main thread. */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-send");
        t.setDaemon(true);
        return t;
    });

    private volatile String currentUserId;
    private volatile String currentToken;
    /** The thread fetching the connected user's messages; another connect or logout ends it. */
    private volatile Thread poller;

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

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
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
        currentToken = token;
        final String userId = currentUserId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        Thread poll = new Thread(() -> poll(token), "rong-receive");
        poll.setDaemon(true);
        poller = poll;
        poll.start();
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
        currentToken = null;
        poller = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        MessageStore.changed(null, null);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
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
        final String token = currentToken;
        SENDER.execute(() -> {
            boolean sent = post(token, message);
            MessageStore.runOnMain(() -> {
                message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                store.updateSentStatus(message);
                if (callback == null) return;
                if (sent) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.UNKNOWN);
            });
        });
    }

    /** The IM server's address: the app's server setting with its "api/" replaced by "im/". */
    private static String server() {
        return System.getProperty("myy.api.url", "https://app-server.example/api/").replaceFirst("api/?$", "im/");
    }

    /** Posts the message to the IM server (its media file uploaded first, the local paths left out, a picture's thumbnail its uploaded copy); true once taken. */
    private static boolean post(String token, Message message) {
        try {
            JSONObject content = new JSONObject(new String(message.getContent().encode(), StandardCharsets.UTF_8));
            if (message.getContent() instanceof MediaMessageContent) {
                android.net.Uri local = ((MediaMessageContent) message.getContent()).getLocalPath();
                // A picked picture may be the gallery's content Uri, read as the device reads it.
                InputStream in = local == null ? null : "content".equals(local.getScheme()) ? MessageStore.get().getContext().getContentResolver().openInputStream(local)
                        : new File(local.getPath()).isFile() ? new FileInputStream(local.getPath()) : null;
                if (in != null) try (InputStream file = in) {
                    JSONObject up = new JSONObject(http("PUT", "files/" + local.getLastPathSegment(), token, file.readAllBytes()));
                    content.put("remoteUrl", up.getString("url"));
                }
                content.remove("localPath");
                // The receiver's thumbnail is the uploaded copy.
                content.put("thumUri", content.has("thumUri") ? content.opt("remoteUrl") : null);
            }
            JSONObject body = new JSONObject().put("type", message.getConversationType().name())
                    .put("target_id", message.getTargetId()).put("object_name", message.getObjectName())
                    .put("content", content.toString());
            http("POST", "messages", token, body.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Until another connect or logout: fetches the messages waiting on the IM server and stores them on the main thread. */
    private void poll(String token) {
        while (poller == Thread.currentThread()) {
            try {
                // Fetched messages are handed out once: none is fetched before the store to keep them is open.
                JSONArray list = MessageStore.get() == null ? new JSONArray() : new JSONArray(http("GET", "messages", token, null));
                if (list.length() > 0) MessageStore.runOnMain(() -> receive(token, list));
            } catch (Exception e) {
                // the server is not reachable now: try again
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Stores the fetched messages for the connected user and tells the receive listener of each. */
    private void receive(String token, JSONArray list) {
        MessageStore store = MessageStore.get();
        if (store == null || !token.equals(currentToken)) return;
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            MessageContent content = MessageStore.decode(m.optString("object_name"), null,
                    m.optString("content").getBytes(StandardCharsets.UTF_8));
            if (content == null) continue;
            Message message = Message.obtain(m.optString("target_id"), Conversation.ConversationType.valueOf(m.optString("type")), content);
            message.setSenderUserId(m.optString("sender_id"));
            message.setMessageDirection(currentUserId.equals(message.getSenderUserId())
                    ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(m.optLong("sent_time"));
            store.insertMessage(currentUserId, message);
            if (receiveListener != null) receiveListener.onReceived(message, list.length() - i - 1, false, false);
        }
    }

    /** One request to the IM server as the token's user; answers the body, throws on an HTTP error. */
    private static String http(String method, String path, String token, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server() + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestProperty("RC-Token", token);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        if (conn.getResponseCode() != 200) throw new IOException(method + " " + path + ": " + conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString("UTF-8");
        }
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // The IM server stand-in carries messages only, no typing status.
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

    /** Told of each received message. */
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
