package myyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the messages tab's notifications: the counts of likes, comments
 * and new followers a user received and of system messages (message/interact/count), the lists of
 * each (message/interact/list, kind PRAISE / COMMENT / FOLLOW, newest first), and the system
 * messages (message/system/notice). Likes, comments and follows are the Store's interactions,
 * which the areas that like, comment and follow add; system messages are the Store's notices.
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(MyyServer server) {
        server.get("message/interact/count/", MessageApi::count);
        server.get("message/interact/list/", MessageApi::interactions);
        server.get("message/system/notice", MessageApi::notices);
    }

    /**
     * Records what a user received (PRAISE / COMMENT / FOLLOW) from another: objectKind and
     * objectId name the liked or commented thing (a praise kind, a comment kind); nothing is
     * recorded when the receiver is unknown or is the sender.
     */
    static Store.Interaction interact(Store store, String kind, String fromUserId, String toUserId, String objectKind, String objectId) {
        if (toUserId == null || toUserId.equals(fromUserId)) return null;
        Store.Interaction i = store.addInteraction(kind, fromUserId, toUserId);
        i.objectKind = objectKind;
        i.objectId = objectId;
        return i;
    }

    /** OtherMsgNumSave: praise_count, comment_count, follow_count, letter_count, notice_count (totals). */
    private static Reply count(Request req) {
        Store.User me = req.requireUser();
        int praise = 0, comment = 0, follow = 0;
        for (Store.Interaction i : req.store.interactions) {
            if (!i.toUserId.equals(me.id)) continue;
            if (i.kind.equals("PRAISE")) praise++;
            else if (i.kind.equals("COMMENT")) comment++;
            else if (i.kind.equals("FOLLOW")) follow++;
        }
        return Reply.ok(MyyServer.map("praise_count", praise, "comment_count", comment, "follow_count", follow,
                "letter_count", 0, "notice_count", noticesOf(req.store, me).size()));
    }

    /** kind PRAISE / COMMENT / FOLLOW; one page of OtherMsgPraiseBean / OtherMsgCommentBean / OtherMsgAttentionBean. */
    private static Reply interactions(Request req) {
        Store.User me = req.requireUser();
        String kind = req.str("kind");
        if (!kind.equals("PRAISE") && !kind.equals("COMMENT") && !kind.equals("FOLLOW")) {
            throw new Reply.Refused("kind 只能是 PRAISE、COMMENT 或 FOLLOW");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = req.store.interactions.size() - 1; n >= 0; n--) {
            Store.Interaction i = req.store.interactions.get(n);
            Store.User from = req.store.users.get(i.fromUserId);
            if (!i.toUserId.equals(me.id) || !i.kind.equals(kind) || from == null) continue;
            Map<String, Object> row = MyyServer.map("user_id", from.id, "nickname", from.nickname,
                    "avatar", req.fileUrl(from.avatar), "create_time", MyyServer.time(i.time));
            if (!kind.equals("FOLLOW")) {
                row.put("kind", i.objectKind);
                row.put("base_object_id", i.objectId);
                row.put("display_kind", i.displayKind);
                row.put("display_content", i.displayKind.equals("TEXT") ? i.displayContent : req.fileUrl(i.displayContent));
            }
            if (kind.equals("PRAISE")) row.put("owner_id", me.id);
            if (kind.equals("COMMENT")) {
                row.put("comment_id", i.commentId);
                row.put("reply_id", i.replyId);
                row.put("comment", i.comment);
            }
            list.add(row);
        }
        return Reply.page(list, req);
    }

    /** One page of SystemMessageBean {title, content, create_time, extra_info {wish_id, user_id, cat_group_id}}, newest first. */
    private static Reply notices(Request req) {
        Store.User me = req.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.Notice> mine = noticesOf(req.store, me);
        for (int n = mine.size() - 1; n >= 0; n--) {
            Store.Notice notice = mine.get(n);
            list.add(MyyServer.map("title", notice.title, "content", notice.content, "create_time", MyyServer.time(notice.time),
                    "extra_info", MyyServer.map("wish_id", notice.wishId, "user_id", notice.userId,
                            "cat_group_id", notice.catGroupId)));
        }
        return Reply.page(list, req);
    }

    private static List<Store.Notice> noticesOf(Store store, Store.User me) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (n.toUserId.isEmpty() || n.toUserId.equals(me.id)) list.add(n);
        }
        return list;
    }
}
