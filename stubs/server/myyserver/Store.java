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

    /** A post in the square (a "dynamic"): text and files, by a user, personal or in a cat group. */
    public static final class Dynamic {
        public final String id;
        public final String userId;
        /** "personal" or "cat_group". */
        public final String kind;
        public final String catGroupId;
        public final String cityCode;
        public final String text;
        public final List<MediaFile> files = new ArrayList<>();
        /** The file key of the first file, "" if none. */
        public String thumbnail = "";
        public final long createTime = System.currentTimeMillis();

        Dynamic(String id, String userId, String kind, String catGroupId, String cityCode, String text) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.catGroupId = catGroupId;
            this.cityCode = cityCode;
            this.text = text;
        }
    }

    /** A file of a dynamic: type IMAGE / VIDEO, the uploaded file's key, its size in pixels. */
    public static final class MediaFile {
        public final String type;
        public final String key;
        public final double width;
        public final double height;

        public MediaFile(String type, String key, double width, double height) {
            this.type = type;
            this.key = key;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * A comment on an object (kind DYNAMIC_COMMENT, WISHCARD_COMMENT, ... + the object's id), or a
     * reply to a comment (commentId set; atUserId: the user replied to, null when it answers the
     * comment itself). Comments and replies share one id space.
     */
    public static final class Comment {
        public final String id;
        public final String kind;
        public final String objectId;
        public final String userId;
        public final String text;
        public final String commentId;
        public final String atUserId;
        public final long createTime = System.currentTimeMillis();

        Comment(String id, String kind, String objectId, String userId, String text, String commentId, String atUserId) {
            this.id = id;
            this.kind = kind;
            this.objectId = objectId;
            this.userId = userId;
            this.text = text;
            this.commentId = commentId;
            this.atUserId = atUserId;
        }

        public boolean isReply() {
            return commentId != null;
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

    /** A report: who, what (type: DYNAMIC, USER, ... + id), the reason's index, the text and the image keys. */
    public static final class Complaint {
        public final String userId;
        public final String type;
        public final String objectId;
        public final String reason;
        public final String desc;
        public final List<String> images;
        public final long time = System.currentTimeMillis();

        Complaint(String userId, String type, String objectId, String reason, String desc, List<String> images) {
            this.userId = userId;
            this.type = type;
            this.objectId = objectId;
            this.reason = reason;
            this.desc = desc;
            this.images = images;
        }
    }

    /** A banner of the square: title, image (file key or URL) and the web page it opens. */
    public static final class Banner {
        public final String title;
        public final String image;
        public final String url;

        public Banner(String title, String image, String url) {
            this.title = title;
            this.image = image;
            this.url = url;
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

    /** dynamic id -> dynamic, oldest first. */
    public final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    /** comment or reply id -> comment, oldest first. */
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** Likes of every area (kind = the app's PraiseType name), oldest first. */
    public final List<Mark> praises = new ArrayList<>();
    /** Follows of every area (kind = the app's FollowKindType name: USER, CAT_GROUP, ...), oldest first. */
    public final List<Mark> follows = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private int lastUserId = 10000;
    /** Ids of dynamics, comments and replies. */
    private int lastObjectId = 50000;

    public Dynamic newDynamic(String userId, String kind, String catGroupId, String cityCode, String text) {
        Dynamic dynamic = new Dynamic(String.valueOf(++lastObjectId), userId, kind, catGroupId, cityCode, text);
        dynamics.put(dynamic.id, dynamic);
        return dynamic;
    }

    /** A comment (commentId null) or a reply to the comment commentId. */
    public Comment newComment(String kind, String objectId, String userId, String text, String commentId, String atUserId) {
        Comment comment = new Comment(String.valueOf(++lastObjectId), kind, objectId, userId, text, commentId, atUserId);
        comments.put(comment.id, comment);
        return comment;
    }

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
