package myyserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        /** Real name and ID card number once verified (accounts/idcard/verify), "" before. */
        public String idcardName = "";
        public String idcardNum = "";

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

    /** A like or a follow: a user, the kind of object (DYNAMIC, DYNAMIC_COMMENT, USER, ...) and its id. */
    public static final class Mark {
        public final String userId;
        public final String kind;
        public final String objectId;
        public final long time = System.currentTimeMillis();

        Mark(String userId, String kind, String objectId) {
            this.userId = userId;
            this.kind = kind;
            this.objectId = objectId;
        }

        boolean is(String userId, String kind, String objectId) {
            return (userId == null || this.userId.equals(userId)) && this.kind.equals(kind) && this.objectId.equals(objectId);
        }
    }

    /** One visit of a user's page (common/visit/regist): who came, whose page, when. */
    public static final class Visit {
        public final String visitorId;
        public final String userId;
        public final long time = System.currentTimeMillis();

        Visit(String visitorId, String userId) {
            this.visitorId = visitorId;
            this.userId = userId;
        }
    }

    /** Feedback sent from the settings (common/feedback): text, contact phone, image keys. */
    public static final class Feedback {
        public final String userId;
        public final String phone;
        public final List<String> images;
        public final String description;
        public final long time = System.currentTimeMillis();

        Feedback(String userId, String phone, List<String> images, String description) {
            this.userId = userId;
            this.phone = phone;
            this.images = images;
            this.description = description;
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
    /** upload token (oss/qiniu/token) -> user id; the files endpoint takes uploads only with one. */
    public final Map<String, String> uploadTokens = new HashMap<>();
    /** phone + " " + action -> the code last sent for it. */
    public final Map<String, Code> codes = new HashMap<>();

    /** Follows of every area (kind = the app's FollowKindType name: USER, CAT_GROUP, ...), oldest first. */
    public final List<Mark> follows = new ArrayList<>();
    /** Black lists: userId put the user objectId on their black list (kind USER), oldest first. */
    public final List<Mark> blacks = new ArrayList<>();
    /** Visits of users' pages, oldest first. */
    public final List<Visit> visits = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Accounts deleted by their owners (accounts/destroy): user id, phone, the reason chosen and the text given. */
    public final List<Map<String, String>> destroyed = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private int lastUserId = 10000;

    /** Marks (likes or follows) matching kind and object; userId null matches every user. */
    public List<Mark> marks(List<Mark> list, String userId, String kind, String objectId) {
        List<Mark> found = new ArrayList<>();
        for (Mark mark : list) {
            if (mark.is(userId, kind, objectId)) found.add(mark);
        }
        return found;
    }

    /** Adds the mark unless the user has it already; true if added. */
    public boolean mark(List<Mark> list, String userId, String kind, String objectId) {
        if (!marks(list, userId, kind, objectId).isEmpty()) return false;
        list.add(new Mark(userId, kind, objectId));
        return true;
    }

    /** Removes the user's mark; true if there was one. */
    public boolean unmark(List<Mark> list, String userId, String kind, String objectId) {
        return list.removeIf(mark -> mark.is(userId, kind, objectId));
    }

    public boolean follows(String userId, String kind, String objectId) {
        return !marks(follows, userId, kind, objectId).isEmpty();
    }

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

    /**
     * Makes and keeps a 4-digit code (the app's code boxes hold four) for the phone and action,
     * valid for 10 minutes. The setting myy.sms.code / MYY_SMS_CODE fixes the code (as an SMS
     * gateway's test mode), so a scripted start can type it.
     */
    String newCode(String phone, String action) {
        String fixed = System.getProperty("myy.sms.code", System.getenv("MYY_SMS_CODE"));
        String code = fixed != null && !fixed.isEmpty() ? fixed : String.format("%04d", random.nextInt(10_000));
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
