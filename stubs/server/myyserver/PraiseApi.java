package myyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Part of the backend stand-in: likes ("praises") of every kind, kept in one store
 * ({@link Store#praises}): like, unlike, and the list of all the user's likes that the app syncs
 * into its local database on start. Which kinds can be liked, and who owns each object, comes
 * from the areas that own the objects ({@link Store#praiseTargets}).
 */
final class PraiseApi {

    private PraiseApi() {
    }

    static void register(MyyServer server) {
        server.post("common/praise/add/", PraiseApi::add);
        server.post("common/praise/delete/", PraiseApi::delete);
        server.get("common/praise/all/", PraiseApi::all);
    }

    /** kind + object_id: the logged-in user likes the object (once; liking again changes nothing). */
    private static Reply add(Request req) {
        Store.User me = req.requireUser();
        String kind = req.str("kind");
        String objectId = req.str("object_id");
        String owner = owner(req.store, kind, objectId);
        if (req.store.praise(kind, objectId, me.id) == null) MessageApi.interact(req.store, "PRAISE", me.id, owner, kind, objectId);
        req.store.addPraise(kind, objectId, me.id, owner);
        return Reply.ok();
    }

    /** kind + object_id: the logged-in user's like of the object is withdrawn (if there is one). */
    private static Reply delete(Request req) {
        Store.User me = req.requireUser();
        Store.Praise praise = req.store.praise(req.str("kind"), req.str("object_id"), me.id);
        if (praise != null) req.store.praises.remove(praise);
        return Reply.ok();
    }

    /** Every like of the logged-in user, as DbPraiseBean {kind, object_id}. */
    private static Reply all(Request req) {
        Store.User me = req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Store.Praise p : req.store.praises) {
            if (p.userId.equals(me.id)) out.add(MyyServer.map("kind", p.kind, "object_id", p.objectId));
        }
        return Reply.ok(out);
    }

    /** The owner of a likable object; refuses unknown kinds and objects. */
    private static String owner(Store store, String kind, String objectId) {
        Function<String, String> target = store.praiseTargets.get(kind);
        if (target == null) throw new Reply.Refused("不支持的点赞类型: " + kind);
        String owner = objectId.isEmpty() ? null : target.apply(objectId);
        if (owner == null) throw new Reply.Refused("内容不存在或已删除");
        return owner;
    }
}
