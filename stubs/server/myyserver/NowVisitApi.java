package myyserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: "who is viewing me now". The app registers a view when a user
 * opens another user's page (common/now/visit/regist); every five minutes the app asks who viewed
 * the user's page within the last {@link #NOW_MILLIS} and pops up their names.
 */
final class NowVisitApi {

    static final long NOW_MILLIS = 5 * 60 * 1000L;

    private NowVisitApi() {
    }

    static void register(MyyServer server) {
        server.post("common/now/visit/regist/", NowVisitApi::regist);
        server.get("common/now/visit/list/", NowVisitApi::list);
    }

    /** user_id: the user whose page the logged-in user is viewing. */
    private static Reply regist(Request req) {
        Store.User me = req.requireUser();
        String userId = req.str("user_id");
        if (!req.store.users.containsKey(userId)) throw new Reply.Refused("用户不存在");
        if (!userId.equals(me.id)) req.store.nowVisits.add(new Store.NowVisit(me.id, userId));
        return Reply.ok();
    }

    /** The users who viewed the logged-in user's page lately, latest first, each once, as AllUserInfo. */
    private static Reply list(Request req) {
        Store.User me = req.requireUser();
        long since = System.currentTimeMillis() - NOW_MILLIS;
        Set<String> visitors = new LinkedHashSet<>();
        for (int i = req.store.nowVisits.size() - 1; i >= 0; i--) {
            Store.NowVisit visit = req.store.nowVisits.get(i);
            if (visit.time < since) break;
            if (visit.userId.equals(me.id)) visitors.add(visit.visitorId);
        }
        List<Object> out = new ArrayList<>();
        for (String id : visitors) out.add(AccountApi.allUserInfo(req.store.users.get(id), req));
        return Reply.ok(out);
    }
}
