package myyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the cat house of a user: its notice, the wishes others make to it
 * (WishBean, with the one reply of the house's owner or partner), the partner of the house
 * (WishPartnerBean: an invitation the invited user accepts or refuses, and its removal) and the
 * fellowship of two houses (FellowShipListBean: a house sends an invitation card to another, a
 * member of that house agrees or refuses; the group chat of both houses may send once agreed).
 */
final class WishApi {

    /** A wish that userId made to the house of ownerId. */
    static final class Wish {
        final String id;
        final String userId;
        final String ownerId;
        final String text;
        final long time = System.currentTimeMillis();
        String replyUserId = "";
        String replyText;
        /** The reply's files: type (IMAGE / VIDEO), file key. */
        final List<String[]> replyFiles = new ArrayList<>();

        Wish(String id, String userId, String ownerId, String text) {
            this.id = id;
            this.userId = userId;
            this.ownerId = ownerId;
            this.text = text;
        }
    }

    /** A partner invitation from fromId to toId; status pending / agree / reject. */
    static final class PartnerInvite {
        final String id;
        final String fromId;
        final String toId;
        String status = "pending";

        PartnerInvite(String id, String fromId, String toId) {
            this.id = id;
            this.fromId = fromId;
            this.toId = toId;
        }
    }

    /** Two users who keep a cat house together. */
    static final class Partnership {
        final String id;
        final String a;
        final String b;

        Partnership(String id, String a, String b) {
            this.id = id;
            this.a = a;
            this.b = b;
        }
    }

    /**
     * A fellowship invitation from one house (its members, the sender first) to another (its
     * members, the owner first), with the group chat of both; status 0 pending, 1 agreed, 2
     * refused (FellowShipApplyStatusType codes).
     */
    static final class Fellowship {
        final String id;
        final String groupId;
        final List<String> from;
        final List<String> to;
        final String note;
        final long time = System.currentTimeMillis();
        int status;

        Fellowship(String id, String groupId, List<String> from, List<String> to, String note) {
            this.id = id;
            this.groupId = groupId;
            this.from = from;
            this.to = to;
            this.note = note;
        }
    }

    static final int NOTICE_MAX = 100;
    static final int WISH_MAX = 200;

    private WishApi() {
    }

    static void register(MyyServer server) {
        server.get("accounts/notice/detail/", WishApi::noticeDetail);
        server.store.praiseTargets.put("WISHCARD", id -> {
            Wish wish = server.store.houseWishes.get(id);
            return wish == null ? null : wish.userId;
        });
        server.post("accounts/notice/manage/", WishApi::noticeManage);
        server.get("accounts/wish/list/", WishApi::wishList);
        server.post("accounts/wish/add/", WishApi::addWish);
        server.get("accounts/wish/detail/", WishApi::wishDetail);
        server.post("accounts/wish/reply/", req -> addReply(server, req));
        server.post("accounts/wish/reply/delete/", WishApi::deleteReply);
        server.post("accounts/wish/delete/", WishApi::deleteWish);
        server.get("accounts/partner/detail/", WishApi::partnerDetail);
        server.post("accounts/partner/invite/", WishApi::partnerInvite);
        server.post("accounts/partner/operate/", WishApi::partnerOperate);
        server.post("accounts/partner/remove/", WishApi::removePartner);
        server.post("accounts/group/chat/send/", WishApi::sendFellowship);
        server.get("accounts/group/chat/list/", WishApi::fellowshipList);
        server.get("accounts/group/chat/todo/", WishApi::fellowshipTodo);
        server.post("accounts/group/chat/operate/", WishApi::fellowshipOperate);
        server.get("message/group/check/", WishApi::groupCheck);
    }

    // ---------------------------------------------------------------- notice

    /** user_id: {"text"}, "" while the house has none. */
    private static Reply noticeDetail(Request req) {
        req.requireUser();
        Store.User user = userOrMe(req);
        return Reply.ok(MyyServer.map("text", req.store.houseNotices.getOrDefault(user.id, "")));
    }

    /** text: the notice of the logged-in user's house. */
    private static Reply noticeManage(Request req) {
        Store.User me = req.requireUser();
        String text = req.str("text");
        if (text.length() > NOTICE_MAX) throw new Reply.Refused("公告不能超过" + NOTICE_MAX + "个字");
        req.store.houseNotices.put(me.id, text);
        return Reply.ok();
    }

    // ---------------------------------------------------------------- wishes

    /**
     * user_id (the house), page, perpage, wish_time (optional, "y-M-d": that day's wishes only):
     * WishBean, newest first; max_total counts the users who wished.
     */
    private static Reply wishList(Request req) {
        req.requireUser();
        Store.User owner = userOrMe(req);
        List<Wish> wishes = wishesTo(req.store, owner.id);
        Collections.reverse(wishes);
        String day = req.str("wish_time");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-M-d");
        Set<String> wishers = new LinkedHashSet<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wish wish : wishes) {
            wishers.add(wish.userId);
            if (day.isEmpty() || day.equals(dayFormat.format(new Date(wish.time)))) {
                rows.add(wishBean(wish, req));
            }
        }
        Reply page = Reply.page(rows, req);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) page.data;
        data.put("max_total", wishers.size());
        return page;
    }

    /** user_id (the house's owner), text. */
    private static Reply addWish(Request req) {
        Store.User me = req.requireUser();
        Store.User owner = req.store.users.get(req.str("user_id"));
        if (owner == null) throw new Reply.Refused("用户不存在");
        if (owner == me) throw new Reply.Refused("不能向自己的猫屋许愿");
        if (me.id.equals(partnerId(req.store, owner.id))) throw new Reply.Refused("您是合伙人，不能许愿");
        String text = req.str("text");
        if (text.isEmpty()) throw new Reply.Refused("请输入心愿内容");
        if (text.length() > WISH_MAX) throw new Reply.Refused("心愿不能超过" + WISH_MAX + "个字");
        Wish wish = new Wish(req.store.nextId("wish"), me.id, owner.id, text);
        req.store.houseWishes.put(wish.id, wish);
        return Reply.ok();
    }

    /** wish_id: WishBean. */
    private static Reply wishDetail(Request req) {
        req.requireUser();
        return Reply.ok(wishBean(wish(req), req));
    }

    /** AddWishBean: wish_id, content {TEXT, FILES [{type, value, ...}]}: the house's owner or partner replies once; a notice tells the wisher. */
    private static Reply addReply(MyyServer server, Request req) {
        Store.User me = req.requireUser();
        Wish wish = wish(req);
        if (!me.id.equals(wish.ownerId) && !me.id.equals(partnerId(req.store, wish.ownerId))) {
            throw new Reply.Refused("只有猫屋的主人或合伙人可以回复心愿");
        }
        if (wish.replyText != null) throw new Reply.Refused("该心愿已回复");
        JsonObject content = req.json() != null && req.json().isJsonObject() && req.json().getAsJsonObject().get("content") instanceof JsonObject
                ? req.json().getAsJsonObject().getAsJsonObject("content") : new JsonObject();
        String text = content.has("TEXT") && !content.get("TEXT").isJsonNull() ? content.get("TEXT").getAsString().trim() : "";
        List<String[]> files = new ArrayList<>();
        if (content.get("FILES") instanceof JsonArray) {
            for (JsonElement f : content.getAsJsonArray("FILES")) {
                JsonObject file = f.getAsJsonObject();
                String type = file.has("type") ? file.get("type").getAsString() : "";
                String key = file.has("value") ? file.get("value").getAsString() : "";
                if (!type.equals("IMAGE") && !type.equals("VIDEO")) throw new Reply.Refused("附件类型只能是图片或视频");
                if (!server.files.containsKey(key)) throw new Reply.Refused("附件未上传");
                files.add(new String[]{type, key});
            }
        }
        if (text.isEmpty() && files.isEmpty()) throw new Reply.Refused("请输入回复内容");
        wish.replyUserId = me.id;
        wish.replyText = text;
        wish.replyFiles.addAll(files);
        Store.Notice notice = req.store.addNotice(wish.userId, "心愿回复", me.nickname + "回复了你的心愿：" + wish.text);
        notice.wishId = wish.id;
        notice.userId = wish.ownerId;
        return Reply.ok();
    }

    /** wish_id: the house's owner or the one who replied removes the reply. */
    private static Reply deleteReply(Request req) {
        Store.User me = req.requireUser();
        Wish wish = wish(req);
        if (wish.replyText == null) throw new Reply.Refused("该心愿还没有回复");
        if (!me.id.equals(wish.ownerId) && !me.id.equals(wish.replyUserId)) throw new Reply.Refused("不能删除他人的回复");
        wish.replyText = null;
        wish.replyUserId = "";
        wish.replyFiles.clear();
        return Reply.ok();
    }

    /** wish_id: the one who wished or the house's owner deletes it. */
    private static Reply deleteWish(Request req) {
        Store.User me = req.requireUser();
        Wish wish = wish(req);
        if (!me.id.equals(wish.userId) && !me.id.equals(wish.ownerId)) throw new Reply.Refused("不能删除他人的心愿");
        req.store.houseWishes.remove(wish.id);
        return Reply.ok();
    }

    static List<Wish> wishesTo(Store store, String ownerId) {
        List<Wish> list = new ArrayList<>();
        for (Wish wish : store.houseWishes.values()) {
            if (wish.ownerId.equals(ownerId)) list.add(wish);
        }
        return list;
    }

    /** How many users made a wish to the house. */
    static int wishCount(Store store, String ownerId) {
        Set<String> users = new LinkedHashSet<>();
        for (Wish wish : wishesTo(store, ownerId)) users.add(wish.userId);
        return users.size();
    }

    /**
     * WishBean. reply {TEXT, FILES [{type, value_format, value_thumbnail_format}]}, TEXT absent
     * while there is no reply. praise_count and comment_count come from the likes and comments
     * areas (kind WISHCARD / WISHCARD_COMMENT).
     */
    private static Map<String, Object> wishBean(Wish wish, Request req) {
        Map<String, Object> reply = MyyServer.map();
        if (wish.replyText != null) {
            List<Map<String, Object>> files = new ArrayList<>();
            for (String[] file : wish.replyFiles) {
                String url = req.fileUrl(file[1]);
                files.add(MyyServer.map("type", file[0], "value_format", url, "value_thumbnail_format", url));
            }
            reply = MyyServer.map("TEXT", wish.replyText, "FILES", files);
        }
        Store.User wisher = req.store.users.get(wish.userId);
        Store.User owner = req.store.users.get(wish.ownerId);
        Store.User replier = req.store.users.get(wish.replyUserId);
        return MyyServer.map(
                "wish_id", wish.id,
                "user_id", wish.userId,
                "owner_user_id", wish.ownerId,
                "user_info", wisher == null ? MyyServer.map() : AccountApi.allUserInfo(wisher, req),
                "owner_user_info", owner == null ? MyyServer.map() : AccountApi.allUserInfo(owner, req),
                "reply_user", wish.replyUserId,
                "reply_user_info", replier == null ? MyyServer.map() : AccountApi.allUserInfo(replier, req),
                "reply", reply,
                "text", wish.text,
                "create_time", MyyServer.time(wish.time),
                "praise_count", req.store.praisesOf("WISHCARD", wish.id).size(),
                "comment_count", req.store.commentCount("WISHCARD_COMMENT", wish.id));
    }

    private static Wish wish(Request req) {
        Wish wish = req.store.houseWishes.get(req.str("wish_id"));
        if (wish == null) throw new Reply.Refused("心愿不存在或已删除");
        return wish;
    }

    // ---------------------------------------------------------------- partners

    /** user_id: WishPartnerBean {partner_id ("" without a partner), cat_count, partners_info [the user, the partner]}. */
    private static Reply partnerDetail(Request req) {
        req.requireUser();
        Store.User user = userOrMe(req);
        Partnership p = partnership(req.store, user.id);
        List<Map<String, Object>> infos = new ArrayList<>();
        infos.add(partnerInfo(user, req));
        Store.User partner = partnerOf(req.store, user.id);
        if (partner != null) infos.add(partnerInfo(partner, req));
        return Reply.ok(MyyServer.map(
                "partner_id", p == null ? "" : p.id,
                "cat_count", CatApi.catsOf(req.store, user.id).size(),
                "partners_info", infos));
    }

    /** user_id: invites that user to keep the logged-in user's house together; the invitation goes to their private chat. */
    private static Reply partnerInvite(Request req) {
        Store.User me = req.requireUser();
        Store.User user = req.store.users.get(req.str("user_id"));
        if (user == null) throw new Reply.Refused("用户不存在");
        if (user == me) throw new Reply.Refused("不能邀请自己成为合伙人");
        if (partnership(req.store, me.id) != null) throw new Reply.Refused("您已有合伙人，请先解除");
        if (partnership(req.store, user.id) != null) throw new Reply.Refused("对方已有合伙人");
        for (PartnerInvite invite : req.store.partnerInvites.values()) {
            if (invite.fromId.equals(me.id) && invite.toId.equals(user.id) && invite.status.equals("pending")) {
                throw new Reply.Refused("已邀请过对方，请等待对方回复");
            }
        }
        PartnerInvite invite = new PartnerInvite(req.store.nextId("partner-invite"), me.id, user.id);
        req.store.partnerInvites.put(invite.id, invite);
        ImServer.send(req.store, me.id, "PRIVATE", user.id, "MYY:HousePartnerMsg",
                MyyServer.GSON.toJson(MyyServer.map("text", "邀请你成为猫屋合伙人", "invite_id", invite.id)), true);
        return Reply.ok(MyyServer.map("invite_id", invite.id));
    }

    /** invite_id, action "1" agree / "0" refuse: the invited user answers. */
    private static Reply partnerOperate(Request req) {
        Store.User me = req.requireUser();
        PartnerInvite invite = req.store.partnerInvites.get(req.str("invite_id"));
        if (invite == null) throw new Reply.Refused("合伙人邀请不存在");
        if (!invite.toId.equals(me.id)) throw new Reply.Refused("只有被邀请人可以处理该邀请");
        String action = req.str("action");
        if (!action.equals("1") && !action.equals("0")) throw new Reply.Refused("action 只能是 1 或 0");
        if (!invite.status.equals("pending")) throw new Reply.Refused("该邀请已处理");
        if (action.equals("1")) {
            if (partnership(req.store, invite.fromId) != null) throw new Reply.Refused("对方已有合伙人");
            if (partnership(req.store, me.id) != null) throw new Reply.Refused("您已有合伙人，请先解除");
            Partnership p = new Partnership(req.store.nextId("partner"), invite.fromId, me.id);
            req.store.partnerships.put(p.id, p);
        }
        invite.status = action.equals("1") ? "agree" : "reject";
        return Reply.ok();
    }

    /** partner_id: either partner ends it. */
    private static Reply removePartner(Request req) {
        Store.User me = req.requireUser();
        Partnership p = req.store.partnerships.get(req.str("partner_id"));
        if (p == null || (!p.a.equals(me.id) && !p.b.equals(me.id))) throw new Reply.Refused("合伙关系不存在");
        req.store.partnerships.remove(p.id);
        return Reply.ok();
    }

    static Partnership partnership(Store store, String userId) {
        for (Partnership p : store.partnerships.values()) {
            if (p.a.equals(userId) || p.b.equals(userId)) return p;
        }
        return null;
    }

    static String partnerId(Store store, String userId) {
        Partnership p = partnership(store, userId);
        return p == null ? "" : p.a.equals(userId) ? p.b : p.a;
    }

    static Store.User partnerOf(Store store, String userId) {
        return store.users.get(partnerId(store, userId));
    }

    /** PartnersInfoInfo / FellowShipListBean.UserInfosInfo: user_id, nickname, avatar, gender, address. */
    private static Map<String, Object> partnerInfo(Store.User user, Request req) {
        return MyyServer.map("user_id", user.id, "nickname", user.nickname, "avatar", req.fileUrl(user.avatar),
                "gender", user.gender, "address", "");
    }

    // ---------------------------------------------------------------- fellowship

    /**
     * user_id (the other house's owner), partner_id (its partnership, may be ""), note: the
     * logged-in user's house sends an invitation card, which goes to the new group chat of both
     * houses. A house needs a cat or a partner. An
     * invitation between the two houses that is pending or agreed answers "Repeat apply" with its
     * group_id.
     */
    private static Reply sendFellowship(Request req) {
        Store.User me = req.requireUser();
        Store.User owner = req.store.users.get(req.str("user_id"));
        if (owner == null) throw new Reply.Refused("用户不存在");
        List<String> from = house(req.store, me.id);
        List<String> to = house(req.store, owner.id);
        if (to.contains(me.id)) throw new Reply.Refused("不能向自己的猫屋发起联谊");
        if (CatApi.catsOf(req.store, me.id).isEmpty() && from.size() < 2) {
            throw new Reply.Refused("必须有猫咪万事屋或者是合伙人的身份才能联谊哦!");
        }
        String partnerId = req.str("partner_id");
        Partnership p = partnership(req.store, owner.id);
        if (!partnerId.isEmpty() && (p == null || !p.id.equals(partnerId))) throw new Reply.Refused("对方的合伙关系已变化，请刷新");
        for (Fellowship f : req.store.fellowships.values()) {
            if ((f.status == 0 || f.status == 1) && !Collections.disjoint(f.from, from) && !Collections.disjoint(f.to, to)) {
                return Reply.of(400, "Repeat apply", MyyServer.map("group_id", f.groupId, "invite_id", f.id));
            }
        }
        String note = req.str("note");
        if (note.length() > 50) throw new Reply.Refused("联谊留言不能超过50个字");
        Store.ChatGroup group = req.store.newChatGroup(me.nickname + "的猫屋联谊", me.id);
        for (String id : from) if (!group.members.contains(id)) group.members.add(id);
        group.members.addAll(to);
        Fellowship f = new Fellowship(req.store.nextId("fellowship"), group.id, from, to, note);
        req.store.fellowships.put(f.id, f);
        ImServer.send(req.store, me.id, "GROUP", group.id, "MYY:HouseInviteMsg", MyyServer.GSON.toJson(MyyServer.map(
                "text", me.nickname + "的猫屋邀请联谊" + (note.isEmpty() ? "" : "：" + note), "owner_ids", String.join(",", from),
                "invite_id", f.id)), true);
        return Reply.ok(MyyServer.map("group_id", f.groupId, "invite_id", f.id));
    }

    /** kind send / receive, page, perpage: FellowShipListBean, newest first; user_infos is the other house. */
    private static Reply fellowshipList(Request req) {
        Store.User me = req.requireUser();
        boolean sent = !req.str("kind").equals("receive");
        List<Fellowship> all = new ArrayList<>(req.store.fellowships.values());
        Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Fellowship f : all) {
            if (!(sent ? f.from : f.to).contains(me.id)) continue;
            List<Map<String, Object>> infos = new ArrayList<>();
            for (String id : sent ? f.to : f.from) {
                Store.User user = req.store.users.get(id);
                if (user != null) infos.add(partnerInfo(user, req));
            }
            Store.User first = req.store.users.get((sent ? f.to : f.from).get(0));
            rows.add(MyyServer.map(
                    "invite_id", f.id,
                    "group_id", f.groupId,
                    "invite_name", first == null ? "" : first.nickname + "的猫屋",
                    "note", f.note,
                    "status", f.status,
                    "create_time", MyyServer.time(f.time),
                    "user_infos", infos));
        }
        return Reply.page(rows, req);
    }

    /** {"count"}: the invitations to the logged-in user's house still waiting for an answer. */
    private static Reply fellowshipTodo(Request req) {
        Store.User me = req.requireUser();
        int count = 0;
        for (Fellowship f : req.store.fellowships.values()) {
            if (f.status == 0 && f.to.contains(me.id)) count++;
        }
        return Reply.ok(MyyServer.map("count", String.valueOf(count)));
    }

    /** invite_id, action agree / reject: a member of the invited house answers; a refusal dismisses the group chat. */
    private static Reply fellowshipOperate(Request req) {
        Store.User me = req.requireUser();
        Fellowship f = req.store.fellowships.get(req.str("invite_id"));
        if (f == null) throw new Reply.Refused("联谊申请不存在");
        if (!f.to.contains(me.id)) throw new Reply.Refused("只有受邀的猫屋可以处理该联谊申请");
        String action = req.str("action");
        if (!action.equals("agree") && !action.equals("reject")) throw new Reply.Refused("action 只能是 agree 或 reject");
        if (f.status != 0) throw new Reply.Refused("该联谊申请已处理");
        f.status = action.equals("agree") ? 1 : 2;
        if (f.status == 2) req.store.chatGroups.remove(f.groupId);
        return Reply.ok();
    }

    /** group_id: {"valid"} "1" when the group may send: any group but a fellowship's that is not agreed. */
    private static Reply groupCheck(Request req) {
        req.requireUser();
        String groupId = req.str("group_id");
        String valid = "1";
        for (Fellowship f : req.store.fellowships.values()) {
            if (f.groupId.equals(groupId) && f.status != 1) valid = "0";
        }
        return Reply.ok(MyyServer.map("valid", valid, "group_id", groupId));
    }

    /** The members of a user's house: the user, then the partner if any. */
    static List<String> house(Store store, String userId) {
        List<String> members = new ArrayList<>();
        members.add(userId);
        String partner = partnerId(store, userId);
        if (!partner.isEmpty()) members.add(partner);
        return members;
    }

    // ---------------------------------------------------------------- helpers

    private static Store.User userOrMe(Request req) {
        String userId = req.str("user_id");
        Store.User user = userId.isEmpty() ? req.requireUser() : req.store.users.get(userId);
        if (user == null) throw new Reply.Refused("用户不存在");
        return user;
    }
}
