/**
 * Part of the RongCloud stand-in (io.rong.imlib): keeps the signed-in user's conversations and
 * messages, and the user/group info cache, in one SQLite database on the device. Values go in as
 * bound parameters. Listeners hear of every change on the main thread.
 */
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageStore {

    /** Told about every change of a conversation (type and targetId null: many or all changed). */
    public interface ChangeListener {
        void onChanged(Conversation.ConversationType type, String targetId);
    }

    private static final String DB_NAME = "rong_im_local.db";
    private static volatile MessageStore instance;
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static final List<ChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        registerType(TextMessage.class);
        registerType(ImageMessage.class);
        registerType(SightMessage.class);
        registerType(GIFMessage.class);
        registerType(VoiceMessage.class);
        registerType(HQVoiceMessage.class);
        registerType(LocationMessage.class);
        registerType(GroupNotificationMessage.class);
        registerType(ContactNotificationMessage.class);
        registerType(RecallNotificationMessage.class);
    }

    private final Context context;
    private final Helper helper;
    private long lastSentTime;

    private MessageStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.helper = new Helper(this.context);
    }

    /** Opens the store once per application; later calls from the same one return the same store. */
    public static MessageStore init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            synchronized (MessageStore.class) {
                if (instance == null || instance.context != app) instance = new MessageStore(context);
            }
        }
        return instance;
    }

    /** The open store, or null before anything opened it. */
    public static MessageStore get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static void registerType(Class<? extends MessageContent> type) {
        String name = MessageContent.objectNameOf(type);
        TYPES.put(name != null ? name : type.getName(), type);
    }

    public static void addListener(ChangeListener l) {
        if (!LISTENERS.contains(l)) LISTENERS.add(l);
    }

    public static void removeListener(ChangeListener l) {
        LISTENERS.remove(l);
    }

    /** Runs r now when on the main thread, else posts it there. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /** Tells the listeners (later, on the main thread) that a conversation (null, null: all of them) changed. */
    public static void changed(final Conversation.ConversationType type, final String targetId) {
        MAIN.post(() -> {
            for (ChangeListener l : LISTENERS) l.onChanged(type, targetId);
        });
    }

    // ---------------------------------------------------------------- messages

    /** Stores the message for owner, fills its id and sent time, and brings its conversation in. */
    public synchronized void insertMessage(String owner, Message m) {
        MessageContent content = m.getContent();
        if (m.getObjectName() == null && content != null) {
            m.setObjectName(MessageContent.objectNameOf(content.getClass()));
        }
        if (m.getSentTime() <= 0) {
            long now = System.currentTimeMillis();
            m.setSentTime(now > lastSentTime ? now : lastSentTime + 1);
        }
        lastSentTime = Math.max(lastSentTime, m.getSentTime());
        int flag = content == null ? MessageTag.ISCOUNTED : MessageContent.flagOf(content.getClass());
        SQLiteDatabase db = helper.getWritableDatabase();
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            ContentValues v = new ContentValues();
            v.put("owner", owner);
            v.put("type", m.getConversationType().name());
            v.put("target_id", m.getTargetId());
            v.put("sender_id", m.getSenderUserId());
            v.put("direction", m.getMessageDirection().name());
            v.put("object_name", m.getObjectName());
            v.put("content_class", content == null ? null : content.getClass().getName());
            v.put("content", content == null ? null : content.encode());
            v.put("search_text", searchText(content));
            v.put("sent_time", m.getSentTime());
            v.put("sent_status", m.getSentStatus().name());
            v.put("is_read", m.getMessageDirection() == Message.MessageDirection.SEND || m.isRead() ? 1 : 0);
            v.put("counted", (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED ? 1 : 0);
            m.setMessageId((int) db.insert("messages", null, v));
        }
        db.execSQL("INSERT OR IGNORE INTO conversations(owner, type, target_id, is_top, sent_time) VALUES(?,?,?,0,?)",
                new Object[]{owner, m.getConversationType().name(), m.getTargetId(), m.getSentTime()});
        db.execSQL("UPDATE conversations SET sent_time = ? WHERE owner = ? AND type = ? AND target_id = ? AND sent_time < ?",
                new Object[]{m.getSentTime(), owner, m.getConversationType().name(), m.getTargetId(), m.getSentTime()});
        changed(m.getConversationType(), m.getTargetId());
    }

    public void updateSentStatus(Message m) {
        if (m.getMessageId() <= 0) return;
        helper.getWritableDatabase().execSQL("UPDATE messages SET sent_status = ? WHERE id = ?",
                new Object[]{m.getSentStatus().name(), m.getMessageId()});
        changed(m.getConversationType(), m.getTargetId());
    }

    /**
     * Messages of one conversation. beforeTime/afterTime 0 = no bound; objectNames null = all
     * types; count <= 0 = no limit. Newest first when newestFirst, else oldest first.
     */
    public ArrayList<Message> getMessages(String owner, Conversation.ConversationType type, String targetId,
                                          List<String> objectNames, long beforeTime, long afterTime,
                                          int count, boolean newestFirst) {
        StringBuilder where = new StringBuilder("owner = ? AND type = ? AND target_id = ?");
        List<String> args = new ArrayList<>();
        args.add(owner);
        args.add(type.name());
        args.add(targetId);
        if (beforeTime > 0) {
            where.append(" AND sent_time < ?");
            args.add(String.valueOf(beforeTime));
        }
        if (afterTime > 0) {
            where.append(" AND sent_time > ?");
            args.add(String.valueOf(afterTime));
        }
        appendIn(where, args, "object_name", objectNames);
        return queryMessages(where.toString(), args, (newestFirst ? "sent_time DESC, id DESC" : "sent_time ASC, id ASC"), count);
    }

    public Message getMessage(int id) {
        List<Message> list = queryMessages("id = ?", listOf(String.valueOf(id)), null, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean deleteMessages(int[] ids) {
        if (ids == null || ids.length == 0) return false;
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        for (int id : ids) n += db.delete("messages", "id = ?", new String[]{String.valueOf(id)});
        changed(null, null);
        return n > 0;
    }

    /** Deletes the conversation's messages sent at or before recordTime (0 = all of them). */
    public void clearMessages(String owner, Conversation.ConversationType type, String targetId, long recordTime) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (recordTime > 0) {
            db.delete("messages", "owner = ? AND type = ? AND target_id = ? AND sent_time <= ?",
                    new String[]{owner, type.name(), targetId, String.valueOf(recordTime)});
        } else {
            db.delete("messages", "owner = ? AND type = ? AND target_id = ?", new String[]{owner, type.name(), targetId});
        }
        changed(type, targetId);
    }

    /** Messages of one conversation whose text contains keyword, newest first. */
    public ArrayList<Message> searchMessages(String owner, Conversation.ConversationType type, String targetId,
                                             String keyword, int count, long beginTime) {
        StringBuilder where = new StringBuilder("owner = ? AND type = ? AND target_id = ? AND search_text LIKE ? ESCAPE '\\'");
        List<String> args = listOf(owner, type.name(), targetId, likePattern(keyword));
        if (beginTime > 0) {
            where.append(" AND sent_time < ?");
            args.add(String.valueOf(beginTime));
        }
        return queryMessages(where.toString(), args, "sent_time DESC, id DESC", count);
    }

    // ------------------------------------------------------------ conversations

    public Conversation getConversation(String owner, Conversation.ConversationType type, String targetId) {
        Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT is_top, sent_time FROM conversations WHERE owner = ? AND type = ? AND target_id = ?",
                new String[]{owner, type.name(), targetId});
        try {
            if (!c.moveToFirst()) return null;
            return buildConversation(owner, type, targetId, c.getInt(0) == 1, c.getLong(1));
        } finally {
            c.close();
        }
    }

    /** The owner's conversations of the given types (null = all): top ones first, then newest first. */
    public ArrayList<Conversation> getConversationList(String owner, Conversation.ConversationType[] types) {
        ArrayList<Conversation> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT type, target_id, is_top, sent_time FROM conversations WHERE owner = ?", new String[]{owner});
        try {
            while (c.moveToNext()) {
                Conversation.ConversationType type = Conversation.ConversationType.valueOf(c.getString(0));
                if (!contains(types, type)) continue;
                list.add(buildConversation(owner, type, c.getString(1), c.getInt(2) == 1, c.getLong(3)));
            }
        } finally {
            c.close();
        }
        list.sort((a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    public boolean removeConversation(String owner, Conversation.ConversationType type, String targetId) {
        int n = helper.getWritableDatabase().delete("conversations", "owner = ? AND type = ? AND target_id = ?",
                new String[]{owner, type.name(), targetId});
        changed(type, targetId);
        return n > 0;
    }

    /** Sets the top flag, creating the conversation when needCreate and it does not exist yet. */
    public boolean setTop(String owner, Conversation.ConversationType type, String targetId, boolean top, boolean needCreate) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (needCreate) {
            db.execSQL("INSERT OR IGNORE INTO conversations(owner, type, target_id, is_top, sent_time) VALUES(?,?,?,0,?)",
                    new Object[]{owner, type.name(), targetId, System.currentTimeMillis()});
        }
        ContentValues v = new ContentValues();
        v.put("is_top", top ? 1 : 0);
        int n = db.update("conversations", v, "owner = ? AND type = ? AND target_id = ?",
                new String[]{owner, type.name(), targetId});
        changed(type, targetId);
        return n > 0;
    }

    public boolean isTop(String owner, Conversation.ConversationType type, String targetId) {
        Conversation c = getConversation(owner, type, targetId);
        return c != null && c.isTop();
    }

    public void setNotificationStatus(String owner, Conversation.ConversationType type, String targetId,
                                      Conversation.ConversationNotificationStatus status) {
        helper.getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO conversation_status(owner, type, target_id, notify) VALUES(?,?,?,?)",
                new Object[]{owner, type.name(), targetId, status.name()});
        changed(type, targetId);
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus(String owner, Conversation.ConversationType type, String targetId) {
        Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT notify FROM conversation_status WHERE owner = ? AND type = ? AND target_id = ?",
                new String[]{owner, type.name(), targetId});
        try {
            return c.moveToFirst() ? Conversation.ConversationNotificationStatus.valueOf(c.getString(0))
                    : Conversation.ConversationNotificationStatus.NOTIFY;
        } finally {
            c.close();
        }
    }

    public int getUnreadCount(String owner, Conversation.ConversationType type, String targetId) {
        return count("SELECT COUNT(*) FROM messages WHERE owner = ? AND type = ? AND target_id = ? AND is_read = 0 AND counted = 1",
                owner, type.name(), targetId);
    }

    /** Unread messages over the owner's listed conversations of the given types (null = all). */
    public int getTotalUnreadCount(String owner, Conversation.ConversationType[] types) {
        int total = 0;
        for (Conversation c : getConversationList(owner, types)) total += c.getUnreadMessageCount();
        return total;
    }

    public boolean clearUnread(String owner, Conversation.ConversationType type, String targetId) {
        ContentValues v = new ContentValues();
        v.put("is_read", 1);
        int n = helper.getWritableDatabase().update("messages", v,
                "owner = ? AND type = ? AND target_id = ? AND is_read = 0", new String[]{owner, type.name(), targetId});
        if (n > 0) changed(type, targetId);
        return true;
    }

    /**
     * Conversations of the given types with messages of the given object names (null = all) whose
     * text contains keyword. Each result's conversation carries the newest match as its latest
     * message; newest matches first.
     */
    public ArrayList<SearchConversationResult> searchConversations(String owner, String keyword,
                                                                   Conversation.ConversationType[] types,
                                                                   String[] objectNames) {
        StringBuilder where = new StringBuilder("owner = ? AND search_text LIKE ? ESCAPE '\\'");
        List<String> args = listOf(owner, likePattern(keyword));
        appendIn(where, args, "object_name", objectNames == null ? null : java.util.Arrays.asList(objectNames));
        ArrayList<SearchConversationResult> results = new ArrayList<>();
        Map<String, SearchConversationResult> byKey = new java.util.HashMap<>();
        for (Message m : queryMessages(where.toString(), args, "sent_time DESC, id DESC", 0)) {
            if (!contains(types, m.getConversationType())) continue;
            String key = m.getConversationType().name() + "\u0000" + m.getTargetId();
            SearchConversationResult r = byKey.get(key);
            if (r == null) {
                Conversation conv = getConversation(owner, m.getConversationType(), m.getTargetId());
                if (conv == null) continue;
                conv.setLatestMessage(m.getContent());
                conv.setLatestMessageId(m.getMessageId());
                conv.setSentTime(m.getSentTime());
                r = new SearchConversationResult();
                r.setConversation(conv);
                byKey.put(key, r);
                results.add(r);
            }
            r.setMatchCount(r.getMatchCount() + 1);
        }
        return results;
    }

    // ------------------------------------------------------------ user / group cache

    public void saveUser(UserInfo u) {
        helper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO user_info(id, name, portrait) VALUES(?,?,?)",
                new Object[]{u.getUserId(), u.getName(), u.getPortraitUri() == null ? null : u.getPortraitUri().toString()});
    }

    public void saveGroup(Group g) {
        helper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO group_info(id, name, portrait) VALUES(?,?,?)",
                new Object[]{g.getId(), g.getName(), g.getPortraitUri() == null ? null : g.getPortraitUri().toString()});
    }

    /** All cached users as {id, name, portrait}. */
    public List<String[]> allUsers() {
        return rows("SELECT id, name, portrait FROM user_info");
    }

    /** All cached groups as {id, name, portrait}. */
    public List<String[]> allGroups() {
        return rows("SELECT id, name, portrait FROM group_info");
    }

    // ------------------------------------------------------------ internals

    private Conversation buildConversation(String owner, Conversation.ConversationType type, String targetId,
                                           boolean top, long convTime) {
        Conversation conv = Conversation.obtain(type, targetId);
        conv.setTop(top);
        conv.setSentTime(convTime);
        List<Message> latest = getMessages(owner, type, targetId, null, 0, 0, 1, true);
        if (!latest.isEmpty()) {
            Message m = latest.get(0);
            conv.setLatestMessage(m.getContent());
            conv.setLatestMessageId(m.getMessageId());
            conv.setSentTime(Math.max(convTime, m.getSentTime()));
        }
        conv.setUnreadMessageCount(getUnreadCount(owner, type, targetId));
        conv.setNotificationStatus(getNotificationStatus(owner, type, targetId));
        return conv;
    }

    private ArrayList<Message> queryMessages(String where, List<String> args, String order, int count) {
        ArrayList<Message> list = new ArrayList<>();
        String sql = "SELECT id, type, target_id, sender_id, direction, object_name, content_class, content, sent_time, sent_status, is_read"
                + " FROM messages WHERE " + where + (order == null ? "" : " ORDER BY " + order) + (count > 0 ? " LIMIT " + count : "");
        Cursor c = helper.getReadableDatabase().rawQuery(sql, args.toArray(new String[0]));
        try {
            while (c.moveToNext()) {
                Message m = new Message();
                m.setMessageId(c.getInt(0));
                m.setConversationType(Conversation.ConversationType.valueOf(c.getString(1)));
                m.setTargetId(c.getString(2));
                m.setSenderUserId(c.getString(3));
                m.setMessageDirection(Message.MessageDirection.valueOf(c.getString(4)));
                m.setObjectName(c.getString(5));
                m.setContent(decode(c.getString(5), c.getString(6), c.getBlob(7)));
                m.setSentTime(c.getLong(8));
                m.setSentStatus(Message.SentStatus.valueOf(c.getString(9)));
                m.setRead(c.getInt(10) == 1);
                list.add(m);
            }
        } finally {
            c.close();
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static MessageContent decode(String objectName, String className, byte[] data) {
        Class<? extends MessageContent> type = objectName == null ? null : TYPES.get(objectName);
        if (type == null && className != null) {
            try {
                type = (Class<? extends MessageContent>) Class.forName(className, true, MessageStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return type == null ? null : MessageContent.decode(type, data);
    }

    private static String searchText(MessageContent content) {
        if (content == null) return null;
        List<String> words = content.getSearchableWord();
        if (words == null || words.isEmpty()) return null;
        return android.text.TextUtils.join("\n", words);
    }

    private static String likePattern(String keyword) {
        String k = keyword == null ? "" : keyword;
        return "%" + k.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }

    private static void appendIn(StringBuilder where, List<String> args, String column, List<String> values) {
        if (values == null || values.isEmpty()) return;
        where.append(" AND ").append(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
            args.add(values.get(i));
        }
        where.append(")");
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        if (types == null) return true;
        for (Conversation.ConversationType t : types) if (t == type) return true;
        return false;
    }

    private static List<String> listOf(String... values) {
        List<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, values);
        return list;
    }

    private int count(String sql, String... args) {
        Cursor c = helper.getReadableDatabase().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private List<String[]> rows(String sql) {
        List<String[]> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().rawQuery(sql, null);
        try {
            while (c.moveToNext()) list.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
        } finally {
            c.close();
        }
        return list;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE messages(id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL, type TEXT NOT NULL,"
                    + " target_id TEXT NOT NULL, sender_id TEXT, direction TEXT NOT NULL, object_name TEXT, content_class TEXT,"
                    + " content BLOB, search_text TEXT, sent_time INTEGER NOT NULL, sent_status TEXT NOT NULL,"
                    + " is_read INTEGER NOT NULL DEFAULT 0, counted INTEGER NOT NULL DEFAULT 1)");
            db.execSQL("CREATE INDEX idx_messages_conversation ON messages(owner, type, target_id, sent_time)");
            db.execSQL("CREATE TABLE conversations(owner TEXT NOT NULL, type TEXT NOT NULL, target_id TEXT NOT NULL,"
                    + " is_top INTEGER NOT NULL DEFAULT 0, sent_time INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(owner, type, target_id))");
            db.execSQL("CREATE TABLE conversation_status(owner TEXT NOT NULL, type TEXT NOT NULL, target_id TEXT NOT NULL,"
                    + " notify TEXT NOT NULL, PRIMARY KEY(owner, type, target_id))");
            db.execSQL("CREATE TABLE user_info(id TEXT PRIMARY KEY, name TEXT, portrait TEXT)");
            db.execSQL("CREATE TABLE group_info(id TEXT PRIMARY KEY, name TEXT, portrait TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
