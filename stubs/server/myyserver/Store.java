package myyserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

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

    /**
     * A like ("praise") of one object by one user, for every area's likes: kind is the app's
     * PraiseType name (USERCARD, DYNAMIC, WISHCARD, ...), objectId the liked object's id, ownerId
     * the user whose object it is (found through {@link #praiseTargets} when the like is made).
     */
    public static final class Praise {
        public final String kind;
        public final String objectId;
        public final String userId;
        public final String ownerId;
        public final long time = System.currentTimeMillis();

        Praise(String kind, String objectId, String userId, String ownerId) {
            this.kind = kind;
            this.objectId = objectId;
            this.userId = userId;
            this.ownerId = ownerId;
        }
    }

    /** A follow of one object by one user: kind is the app's FollowKindType name (USER, CAT_GROUP, USERCARD). */
    public static final class Follow {
        public final String kind;
        public final String objectId;
        public final String userId;
        public final long time = System.currentTimeMillis();

        public Follow(String kind, String objectId, String userId) {
            this.kind = kind;
            this.objectId = objectId;
            this.userId = userId;
        }
    }

    /** A home card: one image a user shows on the swipe cards. */
    public static final class Card {
        public final String id;
        public final String userId;
        /** File key (uploaded through the Qiniu stand-in). */
        public final String image;
        public final long time = System.currentTimeMillis();

        Card(String id, String userId, String image) {
            this.id = id;
            this.userId = userId;
            this.image = image;
        }
    }

    /** One user viewing another's page now (common/now/visit/regist): who, whom, when. */
    public static final class NowVisit {
        public final String visitorId;
        public final String userId;
        public final long time = System.currentTimeMillis();

        NowVisit(String visitorId, String userId) {
            this.visitorId = visitorId;
            this.userId = userId;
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

    /** A cat meet (a trip posted with its tag, date, cities and pictures); its id is the app's travel_id. */
    public static final class Meet {
        public final String id;
        public final String userId;
        /** TagType code (tongqin, huijia, ...). */
        public final String tags;
        /** "1" when travelling with a cat, else "0". */
        public final String sb;
        /** The date as the app sends it ("2025-3-5"): the day of a commute, else the last day the meet holds. */
        public final String time;
        public final LocalDate date;
        public final String startCityCode;
        public final String endCityCode;
        /** WayType code, "" when none was chosen. */
        public final String tools;
        public final String text;
        /** Pictures and videos: type (IMAGE / VIDEO), value (a file key uploaded through the Qiniu stand-in), width, height. */
        public final List<String[]> files;
        public final long createTime = System.currentTimeMillis();

        Meet(String id, String userId, String tags, String sb, String time, LocalDate date, String startCityCode,
             String endCityCode, String tools, String text, List<String[]> files) {
            this.id = id;
            this.userId = userId;
            this.tags = tags;
            this.sb = sb;
            this.time = time;
            this.date = date;
            this.startCityCode = startCityCode;
            this.endCityCode = endCityCode;
            this.tools = tools;
            this.text = text;
            this.files = files;
        }
    }

    /** A user's mark on another (a black-list entry): the user, the kind of object (USER) and its id. */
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

    /**
     * A cat gang ("cat group"): a school's gang, made by its owner; members in the order they
     * joined (the owner among them). Its fans are the follows of kind CAT_GROUP.
     */
    public static final class CatGang {
        public final String id;
        public String ownerId;
        public String nickname;
        public String desc;
        /** File key (uploaded through the Qiniu stand-in) or URL. */
        public String avatar;
        public final String schoolId;
        public final String cityCode;
        public final List<String> memberIds = new ArrayList<>();
        public final long createTime = System.currentTimeMillis();

        CatGang(String id, String ownerId, String nickname, String desc, String avatar, String schoolId, String cityCode) {
            this.id = id;
            this.ownerId = ownerId;
            this.nickname = nickname;
            this.desc = desc;
            this.avatar = avatar;
            this.schoolId = schoolId;
            this.cityCode = cityCode;
            memberIds.add(ownerId);
        }
    }

    /** An application to join a cat gang: status 0 pending, 1 agreed, 2 refused. */
    public static final class GangApply {
        public final String id;
        public final String gangId;
        public final String userId;
        public int status;
        public final long createTime = System.currentTimeMillis();

        GangApply(String id, String gangId, String userId) {
            this.id = id;
            this.gangId = gangId;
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

    /** cat gang id -> gang, oldest first. */
    public final Map<String, CatGang> catGangs = new LinkedHashMap<>();
    /** apply id -> application, oldest first. */
    public final Map<String, GangApply> gangApplies = new LinkedHashMap<>();

    public CatGang newCatGang(String ownerId, String nickname, String desc, String avatar, String schoolId, String cityCode) {
        CatGang gang = new CatGang(newId(), ownerId, nickname, desc, avatar, schoolId, cityCode);
        catGangs.put(gang.id, gang);
        return gang;
    }

    public GangApply newGangApply(String gangId, String userId) {
        GangApply apply = new GangApply(newId(), gangId, userId);
        gangApplies.put(apply.id, apply);
        return apply;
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
    /** Coins, trade logs, recharge packages and orders. */
    public final Wallet wallet = new Wallet();
    /** Goods, delivery addresses and orders. */
    public final Mall mall = new Mall();

    /** Every like, in the order made. */
    public final List<Praise> praises = new ArrayList<>();
    /**
     * Praise kind -> (object id -> the id of the user who owns it, or null when there is no such
     * object). Each area that has likable objects registers its kinds; a like of any other kind is
     * refused.
     */
    public final Map<String, Function<String, String>> praiseTargets = new HashMap<>();
    /** Every follow, in the order made. */
    public final List<Follow> follows = new ArrayList<>();
    /** card id -> card, in the order added. */
    public final Map<String, Card> cards = new LinkedHashMap<>();
    /** Page views registered as "now visiting", in time order. */
    public final List<NowVisit> nowVisits = new ArrayList<>();
    /** travel id -> meet, oldest first. */
    public final Map<String, Meet> meets = new LinkedHashMap<>();
    private int lastMeetId = 0;

    public Meet newMeet(String userId, String tags, String sb, String time, LocalDate date, String startCityCode,
                        String endCityCode, String tools, String text, List<String[]> files) {
        Meet meet = new Meet(String.valueOf(++lastMeetId), userId, tags, sb, time, date, startCityCode, endCityCode, tools, text, files);
        meets.put(meet.id, meet);
        return meet;
    }

    // ---------------------------------------------- cat house and match tasks (CatApi, WishApi, TaskApi)

    /** cat id -> cat, in order of adding. */
    public final Map<String, CatApi.Cat> cats = new LinkedHashMap<>();
    /** user id -> the notice of that user's cat house. */
    public final Map<String, String> houseNotices = new HashMap<>();
    /** wish id -> wish, in order of making. */
    public final Map<String, WishApi.Wish> houseWishes = new LinkedHashMap<>();
    public final Map<String, WishApi.PartnerInvite> partnerInvites = new LinkedHashMap<>();
    public final Map<String, WishApi.Partnership> partnerships = new LinkedHashMap<>();
    public final Map<String, WishApi.Fellowship> fellowships = new LinkedHashMap<>();
    /** task id -> match task, in order of publishing. */
    public final Map<String, TaskApi.Task> tasks = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** The next id of a kind of record ("cat", "wish", ...): 1, 2, 3, ... per kind. */
    public String nextId(String kind) {
        return String.valueOf(lastIds.merge(kind, 1, Integer::sum));
    }

    /** Black lists: userId put the user objectId on their black list (kind USER), oldest first. */
    public final List<Mark> blacks = new ArrayList<>();
    /** Visits of users' pages, oldest first. */
    public final List<Visit> visits = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Accounts deleted by their owners (accounts/destroy): user id, phone, the reason chosen and the text given. */
    public final List<Map<String, String>> destroyed = new ArrayList<>();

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

    public final List<Interaction> interactions = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** user id -> the users whose chat was recorded with message/contact/add. */
    public final Map<String, Set<String>> chatContacts = new HashMap<>();
    /** owner id + " USER|GROUP " + object id -> the owner's remark for that user or group. */
    public final Map<String, String> remarks = new HashMap<>();
    public final Map<String, ChatGroup> chatGroups = new LinkedHashMap<>();
    /** user id -> the IM messages waiting for that user's device (ImServer), oldest first. */
    public final Map<String, List<Map<String, Object>>> imInbox = new HashMap<>();

    private long lastInteractionId;
    private int lastGroupId = 20000;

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

    private final SecureRandom random = new SecureRandom();
    private int lastUserId = 10000;
    private int lastId = 0;
    /** dynamic id -> dynamic, oldest first. */
    public final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    /** comment or reply id -> comment, oldest first. */
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();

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

    /** Whether the user follows the object. */
    public boolean follows(String userId, String kind, String objectId) {
        for (Follow f : follows) {
            if (f.userId.equals(userId) && f.kind.equals(kind) && f.objectId.equals(objectId)) return true;
        }
        return false;
    }

    /** Marks matching kind and object; userId null matches every user. */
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

    /** A new id for a stored object (card, ...), unique in this store. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    public Card newCard(String userId, String image) {
        Card card = new Card(newId(), userId, image);
        cards.put(card.id, card);
        return card;
    }

    /** The user's like of the object, or null. */
    public Praise praise(String kind, String objectId, String userId) {
        for (Praise p : praises) {
            if (p.kind.equals(kind) && p.objectId.equals(objectId) && p.userId.equals(userId)) return p;
        }
        return null;
    }

    /** A like of the object by the user, recorded once; ownerId is whose object it is. */
    public Praise addPraise(String kind, String objectId, String userId, String ownerId) {
        Praise done = praise(kind, objectId, userId);
        if (done != null) return done;
        Praise p = new Praise(kind, objectId, userId, ownerId);
        praises.add(p);
        return p;
    }

    /** How many comments and replies an object has (kind: DYNAMIC_COMMENT, TRAVEL_COMMENT, ...). */
    public int commentCount(String kind, String objectId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.kind.equals(kind) && c.objectId.equals(objectId)) n++;
        }
        return n;
    }

    /** All likes of one object, oldest first. */
    public List<Praise> praisesOf(String kind, String objectId) {
        List<Praise> out = new ArrayList<>();
        for (Praise p : praises) {
            if (p.kind.equals(kind) && p.objectId.equals(objectId)) out.add(p);
        }
        return out;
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
