package myyserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: all data, in memory, shared by every area's routes. Handlers run
 * one at a time (MyyServer calls them while holding this object's lock), so plain maps do. Each
 * area adds its own collections here.
 */
public final class Store {

    /** An account. Its id is the user_id the app sees. */
    public static final class User {
        public final String id;
        public String phone;
        public String nickname = "";
        /** A file key (uploaded through the Qiniu stand-in) or a URL; Request.fileUrl makes it loadable. */
        public String avatar = "";
        /** "male" / "female" / "" */
        public String gender = "";
        /** Birth date as the app sends it, e.g. "2000-1-1". */
        public String birth = "";
        public String signature = "";
        public String background = "";
        public String cityCode = "";
        /** The WeChat account bound to this user, "" if none. */
        public String wechat = "";
        public long createTime = System.currentTimeMillis();
        public long lastLoginTime;
        /** Set when the code sent to the current phone was checked for a phone change (accounts/phone/check). */
        public boolean phoneChangeChecked;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        /** A profile is complete once it has a nickname (set on the "complete your profile" page). */
        public boolean complete() {
            return !nickname.isEmpty();
        }
    }

    /** A verification code "sent" by SMS. */
    public static final class Code {
        public final String code;
        public final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** user id -> user, in order of sign-up. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** login token -> user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** token handed out for a WeChat login that has no phone yet -> WeChat account (until accounts/union/user binds one). */
    public final Map<String, String> wechatLogins = new HashMap<>();
    /** WeChat account -> user id. */
    public final Map<String, String> wechatUsers = new HashMap<>();
    /** phone + " " + action -> the code last sent for it. */
    public final Map<String, Code> codes = new HashMap<>();

    // ------------------------------------------------------------ messages area (MessageApi, ImApi)

    /**
     * Something a user received that the messages tab lists: a like (PRAISE), a comment or reply
     * (COMMENT) or a new follower (FOLLOW). The areas that like, comment and follow add one with
     * {@link #addInteraction}.
     */
    public static final class Interaction {
        public final long id;
        /** PRAISE / COMMENT / FOLLOW */
        public final String kind;
        public final String fromUserId;
        public final String toUserId;
        /** What was liked or commented on: a PraiseType / CommentTypeMap name, "" for a follow. */
        public String objectKind = "";
        public String objectId = "";
        public String commentId = "";
        /** "" for a comment, the reply's id for a reply. */
        public String replyId = "";
        public String comment = "";
        /** "TEXT" with its text, or "IMAGE" with an image key or URL: what the liked or commented thing shows. */
        public String displayKind = "TEXT";
        public String displayContent = "";
        public final long time = System.currentTimeMillis();

        Interaction(long id, String kind, String fromUserId, String toUserId) {
            this.id = id;
            this.kind = kind;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
        }
    }

    /** A system message; toUserId "" goes to everyone. */
    public static final class Notice {
        public final String toUserId;
        public final String title;
        public final String content;
        public String wishId = "";
        public String userId = "";
        public String catGroupId = "";
        public final long time = System.currentTimeMillis();

        Notice(String toUserId, String title, String content) {
            this.toUserId = toUserId;
            this.title = title;
            this.content = content;
        }
    }

    /** A group chat: the IM group whose id the app opens; members in order of joining. */
    public static final class ChatGroup {
        public final String id;
        public String name;
        public String avatar = "";
        public final String ownerId;
        public final List<String> members = new ArrayList<>();

        ChatGroup(String id, String name, String ownerId) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            members.add(ownerId);
        }
    }

    /**
     * An invitation answered in a chat: a house invite (fellowship of cat houses, in its group chat:
     * groupId set, fromUserIds the inviting owners; the group may send once it is agreed) or a
     * partner invite (private chat: toUserId set). status: pending / agree / reject.
     */
    public static final class Invite {
        public final String id;
        public final String fromUserIds;
        public String groupId = "";
        public String toUserId = "";
        public String status = "pending";

        Invite(String id, String fromUserIds) {
            this.id = id;
            this.fromUserIds = fromUserIds;
        }
    }

    public final List<Interaction> interactions = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** user id -> the users whose chat was recorded with message/contact/add. */
    public final Map<String, Set<String>> chatContacts = new HashMap<>();
    /** owner id + " USER|GROUP " + object id -> the owner's remark for that user or group. */
    public final Map<String, String> remarks = new HashMap<>();
    public final Map<String, ChatGroup> chatGroups = new LinkedHashMap<>();
    public final Map<String, Invite> invites = new LinkedHashMap<>();

    private long lastInteractionId;
    private int lastGroupId = 20000;
    private int lastInviteId = 30000;

    public Interaction addInteraction(String kind, String fromUserId, String toUserId) {
        Interaction i = new Interaction(++lastInteractionId, kind, fromUserId, toUserId);
        interactions.add(i);
        return i;
    }

    public Notice addNotice(String toUserId, String title, String content) {
        Notice n = new Notice(toUserId, title, content);
        notices.add(n);
        return n;
    }

    public ChatGroup newChatGroup(String name, String ownerId) {
        ChatGroup g = new ChatGroup(String.valueOf(++lastGroupId), name, ownerId);
        chatGroups.put(g.id, g);
        return g;
    }

    public Invite newInvite(String fromUserIds) {
        Invite invite = new Invite(String.valueOf(++lastInviteId), fromUserIds);
        invites.put(invite.id, invite);
        return invite;
    }

    private final SecureRandom random = new SecureRandom();
    private int lastUserId = 10000;

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    public User newUser(String phone) {
        User user = new User(String.valueOf(++lastUserId), phone);
        users.put(user.id, user);
        return user;
    }

    /** A new login token for the user. */
    public String newToken(String userId) {
        String token = randomHex(16);
        tokens.put(token, userId);
        return token;
    }

    String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Makes and keeps a 6-digit code for the phone and action, valid for 10 minutes. */
    String newCode(String phone, String action) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + " " + action, new Code(code, System.currentTimeMillis() + 10 * 60 * 1000));
        return code;
    }

    /** True if the code is the one sent for the phone and action and still valid; a right code is used up. */
    boolean takeCode(String phone, String action, String code) {
        Code sent = codes.get(phone + " " + action);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.code.equals(code)) return false;
        codes.remove(phone + " " + action);
        return true;
    }
}
