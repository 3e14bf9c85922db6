package myyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: follows of every kind (users, cat gangs, cards), kept in one store
 * ({@link Store#follows}): follow and unfollow (kind = the app's FollowKindType), whether one
 * follows an object, and the list of all the user's follows that the app syncs into its local
 * database on start, and the lists of followed users and cat gangs.
 */
final class FollowApi {

    private static final Set<String> KINDS = Set.of("USER", "CAT_GROUP", "USERCARD");

    private FollowApi() {
    }

    static void register(MyyServer server) {
        server.get("common/follow/all/", FollowApi::all);
        server.post("common/follow/add/", FollowApi::follow);
        server.post("common/follow/del/", FollowApi::unfollow);
        server.get("common/follow/check/", FollowApi::check);
        server.get("common/follow/list/", FollowApi::list);
    }

    /** Every follow of the logged-in user, as DbFollowBean {type, object_id}. */
    private static Reply all(Request req) {
        Store.User me = req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Store.Follow f : req.store.follows) {
            if (f.userId.equals(me.id)) out.add(MyyServer.map("type", f.kind, "object_id", f.objectId));
        }
        return Reply.ok(out);
    }

    /**
     * kind (USER / CAT_GROUP) + user_id (absent: the logged-in user): what that user follows,
     * latest first, as CollectUserBean / CollectCatGangBean {object_info, create_time}.
     */
    private static Reply list(Request req) {
        Store.User me = req.requireUser();
        String kind = kind(req);
        String userId = req.str("user_id").isEmpty() ? me.id : req.str("user_id");
        List<Object> out = new ArrayList<>();
        for (int i = req.store.follows.size() - 1; i >= 0; i--) {
            Store.Follow f = req.store.follows.get(i);
            if (!f.userId.equals(userId) || !f.kind.equals(kind)) continue;
            Object info = null;
            if (kind.equals("USER") && req.store.users.containsKey(f.objectId)) {
                info = AccountApi.allUserInfo(req.store.users.get(f.objectId), req);
            } else if (kind.equals("CAT_GROUP") && req.store.catGangs.containsKey(f.objectId)) {
                info = CatGangApi.listBean(req.store.catGangs.get(f.objectId), req);
            }
            if (info != null) {
                out.add(MyyServer.map("object_info", info, "create_time",
                        MyyServer.time(f.time)));
            }
        }
        return Reply.page(out, req);
    }

    /** object_id + kind; following twice keeps one follow. */
    private static Reply follow(Request req) {
        Store.User me = req.requireUser();
        String kind = kind(req);
        String objectId = req.str("object_id");
        if (kind.equals("USER")) {
            if (!req.store.users.containsKey(objectId)) throw new Reply.Refused("用户不存在");
            if (objectId.equals(me.id)) throw new Reply.Refused("不能关注自己");
        } else if (objectId.isEmpty()) {
            throw new Reply.Refused("缺少关注对象");
        }
        if (!req.store.follows(me.id, kind, objectId)) {
            req.store.follows.add(new Store.Follow(kind, objectId, me.id));
            if (kind.equals("USER")) MessageApi.interact(req.store, "FOLLOW", me.id, objectId, "", "");
        }
        return Reply.ok(objectId);
    }

    /** object_id + kind. */
    private static Reply unfollow(Request req) {
        Store.User me = req.requireUser();
        String objectId = req.str("object_id");
        String kind = kind(req);
        req.store.follows.removeIf(f -> f.userId.equals(me.id) && f.kind.equals(kind) && f.objectId.equals(objectId));
        return Reply.ok(objectId);
    }

    /** object_id + kind: {"is_follower": "1" / "0"}. */
    private static Reply check(Request req) {
        Store.User me = req.requireUser();
        boolean follows = req.store.follows(me.id, kind(req), req.str("object_id"));
        return Reply.ok(MyyServer.map("is_follower", follows ? "1" : "0"));
    }

    private static String kind(Request req) {
        String kind = req.str("kind").isEmpty() ? "USER" : req.str("kind");
        if (!KINDS.contains(kind)) throw new Reply.Refused("关注类型不正确");
        return kind;
    }
}
