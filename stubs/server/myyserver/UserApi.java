package myyserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: users' pages: the follow and fans lists (over the general follow
 * store, Store.follows), the black list (Store.blacks) and the visits of a user's page
 * (Store.visits), with the counts that AccountApi.userBean shows.
 */
final class UserApi {

    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /** Visits counted in a visitor's "recent_times". */
    private static final long RECENT = 30 * DAY;

    private UserApi() {
    }

    static void register(MyyServer server) {
        server.get("common/fans/list/", UserApi::fansList);
        server.get("common/black/check/", UserApi::blackCheck);
        server.post("common/black/add/", UserApi::blackAdd);
        server.post("common/black/delete/", UserApi::blackDelete);
        server.get("common/black/list/", UserApi::blackList);
        server.post("common/visit/regist/", UserApi::visitRegist);
        server.get("common/visit/list/", UserApi::visitList);
    }

    /** object_id (absent: me) + kind (USER, CAT_GROUP, ...): who follows it, latest first, as AllUserInfo. */
    private static Reply fansList(Request req) {
        Store.User me = req.requireUser();
        String objectId = req.str("object_id").isEmpty() ? me.id : req.str("object_id");
        String kind = req.str("kind").isEmpty() ? "USER" : req.str("kind");
        List<Object> out = new ArrayList<>();
        for (Store.Follow f : latestFirst(req.store.follows)) {
            if (!f.kind.equals(kind) || !f.objectId.equals(objectId)) continue;
            Store.User fan = req.store.users.get(f.userId);
            if (fan != null) out.add(AccountApi.allUserInfo(fan, req));
        }
        return Reply.page(out, req);
    }

    /** user_id: {"is_blacker": "1"} when the user is on my black list, else "0". */
    private static Reply blackCheck(Request req) {
        Store.User me = req.requireUser();
        boolean black = !req.store.marks(req.store.blacks, me.id, "USER", req.str("user_id")).isEmpty();
        return Reply.ok(MyyServer.map("is_blacker", black ? "1" : "0"));
    }

    /** object_id: puts the user on my black list (once). */
    private static Reply blackAdd(Request req) {
        Store.User me = req.requireUser();
        Store.User user = req.store.users.get(req.str("object_id"));
        if (user == null) throw new Reply.Refused("用户不存在");
        if (user == me) throw new Reply.Refused("不能将自己加入黑名单");
        req.store.mark(req.store.blacks, me.id, "USER", user.id);
        return Reply.ok();
    }

    /** object_id: takes the user off my black list. */
    private static Reply blackDelete(Request req) {
        Store.User me = req.requireUser();
        if (!req.store.unmark(req.store.blacks, me.id, "USER", req.str("object_id"))) throw new Reply.Refused("该用户不在黑名单中");
        return Reply.ok();
    }

    /** page + perpage: my black list, latest first, as BlackUserListBean {data: [DataInfo {user_id, nickname, avatar}], total}. */
    private static Reply blackList(Request req) {
        Store.User me = req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Store.Mark b : latestFirst(req.store.blacks)) {
            Store.User user = b.userId.equals(me.id) ? req.store.users.get(b.objectId) : null;
            if (user != null) out.add(MyyServer.map("user_id", user.id, "nickname", user.nickname, "avatar", req.fileUrl(user.avatar)));
        }
        return Reply.page(out, req);
    }

    /** user_id: I visit that user's page (my own page is no visit). */
    private static Reply visitRegist(Request req) {
        Store.User me = req.requireUser();
        Store.User user = req.store.users.get(req.str("user_id"));
        if (user == null) throw new Reply.Refused("用户不存在");
        if (user != me) req.store.visits.add(new Store.Visit(me.id, user.id));
        return Reply.ok();
    }

    /**
     * user_id (only my own page): my visitors, the latest first, each once, as VisitorInfo
     * {user_info (AllUserInfo), recent_times (visits in the last 30 days), visit_time ("3分钟前")}.
     */
    private static Reply visitList(Request req) {
        Store.User me = req.requireUser();
        if (!req.str("user_id").isEmpty() && !req.str("user_id").equals(me.id)) throw new Reply.Refused("只能查看自己的访客");
        long now = System.currentTimeMillis();
        Map<String, Store.Visit> last = new LinkedHashMap<>();
        Map<String, Integer> recent = new LinkedHashMap<>();
        for (Store.Visit v : latestFirst(req.store.visits)) {
            if (!v.userId.equals(me.id) || !req.store.users.containsKey(v.visitorId)) continue;
            last.putIfAbsent(v.visitorId, v);
            if (now - v.time <= RECENT) recent.merge(v.visitorId, 1, Integer::sum);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Visit v : last.values()) {
            out.add(MyyServer.map("user_info", AccountApi.allUserInfo(req.store.users.get(v.visitorId), req),
                    "recent_times", String.valueOf(recent.getOrDefault(v.visitorId, 0)),
                    "visit_time", ago(now - v.time)));
        }
        return Reply.page(out, req);
    }

    /** How many users the user follows. */
    static int followCount(Store store, Store.User user) {
        int n = 0;
        for (Store.Follow f : store.follows) {
            if (f.userId.equals(user.id) && f.kind.equals("USER") && store.users.containsKey(f.objectId)) n++;
        }
        return n;
    }

    /** How many users follow the user. */
    static int fansCount(Store store, Store.User user) {
        int n = 0;
        for (Store.Follow f : store.follows) {
            if (f.kind.equals("USER") && f.objectId.equals(user.id) && store.users.containsKey(f.userId)) n++;
        }
        return n;
    }

    /** How many users visited the user's page. */
    static int visitorCount(Store store, Store.User user) {
        return (int) store.visits.stream().filter(v -> v.userId.equals(user.id) && store.users.containsKey(v.visitorId))
                .map(v -> v.visitorId).distinct().count();
    }

    private static Store.User userOrMe(Request req, String name) {
        Store.User me = req.requireUser();
        if (req.str(name).isEmpty()) return me;
        Store.User user = req.store.users.get(req.str(name));
        if (user == null) throw new Reply.Refused("用户不存在");
        return user;
    }

    private static <T> List<T> latestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前". */
    static String ago(long millis) {
        if (millis < MINUTE) return "刚刚";
        if (millis < 60 * MINUTE) return millis / MINUTE + "分钟前";
        if (millis < DAY) return millis / (60 * MINUTE) + "小时前";
        return millis / DAY + "天前";
    }
}
