package myyserver;

import java.util.Set;

/**
 * Part of the backend stand-in: follows (the general follow store, Store.follows): follow and
 * unfollow a user, cat group or card (kind = the app's FollowKindType), and whether one follows it.
 */
final class FollowApi {

    private static final Set<String> KINDS = Set.of("USER", "CAT_GROUP", "USERCARD");

    private FollowApi() {
    }

    static void register(MyyServer server) {
        server.post("common/follow/add/", FollowApi::follow);
        server.post("common/follow/del/", FollowApi::unfollow);
        server.get("common/follow/check/", FollowApi::check);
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
        req.store.mark(req.store.follows, me.id, kind, objectId);
        return Reply.ok(objectId);
    }

    /** object_id + kind. */
    private static Reply unfollow(Request req) {
        Store.User me = req.requireUser();
        String objectId = req.str("object_id");
        req.store.unmark(req.store.follows, me.id, kind(req), objectId);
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
