package myyserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: follows of every kind (users, cat gangs, cards), kept in one store
 * ({@link Store#follows}). Here: the list of all the user's follows that the app syncs into its
 * local database on start. Following and unfollowing join with the follows area.
 */
final class FollowApi {

    private FollowApi() {
    }

    static void register(MyyServer server) {
        server.get("common/follow/all/", FollowApi::all);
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

    /** How many users follow the user (the "follow" count of the interaction messages). */
    static int followersOf(Store store, String userId) {
        int n = 0;
        for (Store.Follow f : store.follows) {
            if (f.kind.equals("USER") && f.objectId.equals(userId)) n++;
        }
        return n;
    }
}
