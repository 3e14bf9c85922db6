/*
 * Handles the square routes over the shared Store: posting and deleting dynamics, feeds, comments
 * and replies, liked dynamics, reports, user search and banners. Nearly every handler first
 * requires a logged-in user, then filters the Store's collections and builds the app's bean maps.
 * List answers go through Reply.page. register also adds the owner lookups that PraiseApi and the
 * comment handlers use.
 */
package myyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the square area: dynamics (posts) with their files, the
 * recommended and followed feeds, one user's (or cat group's) dynamics, the banners, comments and
 * replies, the likable dynamics and comments (for the likes area), the list of dynamics one liked, reports and
 * the user search. Lists are paged as the app asks (page, perpage) in BaseRequestDataInfo.
 */
final class SquareApi {

    private SquareApi() {
    }

    static void register(MyyServer server) {
        server.get("square/dynamic/list/", SquareApi::squareList);
        server.get("square/dynamic/follow/list/", SquareApi::followList);
        server.get("dynamic/info/list/", SquareApi::dynamicList);
        server.get("square/banner/list/", SquareApi::bannerList);
        server.post("dynamic/info/add/", SquareApi::addDynamic);
        server.get("dynamic/info/detail/", SquareApi::dynamicDetail);
        server.post("dynamic/info/delete/", SquareApi::deleteDynamic);
        server.get("common/comment/list/", SquareApi::commentList);
        server.post("common/comment/add/", SquareApi::comment);
        server.post("common/comment/reply/", SquareApi::reply);
        server.post("common/comment/delete/", SquareApi::deleteComment);
        server.store.praiseTargets.put("DYNAMIC", id -> {
            Store.Dynamic dynamic = server.store.dynamics.get(id);
            return dynamic == null ? null : dynamic.userId;
        });
        for (String kind : List.of("DYNAMIC_COMMENT", "WISHCARD_COMMENT", "TRAVEL_COMMENT")) {
            server.store.praiseTargets.put(kind, id -> {
                Store.Comment comment = server.store.comments.get(id);
                return comment == null ? null : comment.userId;
            });
        }
        server.get("common/collect/all/", SquareApi::praisedDynamics);
        server.post("common/complaint/", SquareApi::complaint);
        server.get("accounts/search/", SquareApi::searchUsers);
        seedBanners(server);
    }

    /** Kinds of things a report can be about (the app's ReportType). */
    private static final Set<String> REPORT_TYPES = Set.of("GROUP", "USER", "DYNAMIC", "DYNAMIC_COMMENT", "WISHCARD",
            "WISHCARD_COMMENT", "TASK", "TRAVEL", "TRAVEL_COMMENT");

    /** Recommended: every dynamic, newest first. */
    private static Reply squareList(Request req) {
        req.requireUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Dynamic dynamic : newestFirst(req.store)) all.add(dynamicBean(dynamic, req));
        return Reply.page(all, req);
    }

    /** Followed: the dynamics of the users the logged-in user follows, newest first. */
    private static Reply followList(Request req) {
        Store.User me = req.requireUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Dynamic dynamic : newestFirst(req.store)) {
            if (req.store.follows(me.id, "USER", dynamic.userId)) all.add(dynamicBean(dynamic, req));
        }
        return Reply.page(all, req);
    }

    /** kind "personal" + user_id: one user's dynamics; kind "cat_group" + cat_group_id: a cat group's. Newest first. */
    private static Reply dynamicList(Request req) {
        req.requireUser();
        boolean group = req.str("kind").equals("cat_group");
        String id = req.str(group ? "cat_group_id" : "user_id");
        if (id.isEmpty()) throw new Reply.Refused(group ? "缺少猫帮 id" : "缺少用户 id");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Dynamic dynamic : newestFirst(req.store)) {
            boolean match = group ? dynamic.kind.equals("cat_group") && dynamic.catGroupId.equals(id) : dynamic.userId.equals(id);
            if (match) all.add(dynamicBean(dynamic, req));
        }
        return Reply.page(all, req);
    }

    /** ArrayList<BannerInfo>: activity_title, activity_image, activity_url. */
    private static Reply bannerList(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Banner banner : req.store.banners) {
            list.add(MyyServer.map("activity_title", banner.title, "activity_image", req.fileUrl(banner.image),
                    "activity_url", req.fileUrl(banner.url)));
        }
        return Reply.ok(list);
    }

    /**
     * AddDynamicBean: kind (personal / cat_group), cat_group_id, city_code, thumbnail,
     * content {TEXT, FILES [{type, value (file key), width, height}]}. Text or a file is needed.
     */
    private static Reply addDynamic(Request req) {
        Store.User me = req.requireUser();
        JsonObject body = req.json() != null && req.json().isJsonObject() ? req.json().getAsJsonObject() : new JsonObject();
        JsonObject content = body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : new JsonObject();
        String text = string(content, "TEXT").trim();
        JsonArray files = content.has("FILES") && content.get("FILES").isJsonArray() ? content.getAsJsonArray("FILES") : new JsonArray();
        if (text.isEmpty() && files.isEmpty()) throw new Reply.Refused("说说你的想法吧");
        if (files.size() > 9) throw new Reply.Refused("最多 9 个文件");
        String kind = string(body, "kind").isEmpty() ? "personal" : string(body, "kind");
        if (!kind.equals("personal") && !kind.equals("cat_group")) throw new Reply.Refused("动态类型只能是 personal 或 cat_group");
        String catGroupId = string(body, "cat_group_id");
        if (kind.equals("cat_group") && catGroupId.isEmpty()) throw new Reply.Refused("缺少猫帮 id");
        Store.Dynamic dynamic = req.store.newDynamic(me.id, kind, catGroupId, string(body, "city_code"), text);
        for (JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            String key = string(file, "value");
            if (key.isEmpty()) throw new Reply.Refused("文件缺少 key");
            dynamic.files.add(new Store.MediaFile(string(file, "type").isEmpty() ? "IMAGE" : string(file, "type"), key,
                    number(string(file, "width")), number(string(file, "height"))));
        }
        dynamic.thumbnail = string(body, "thumbnail");
        return Reply.ok(MyyServer.map("dynamic_id", dynamic.id));
    }

    /** dynamic_id: DynamicBean. */
    private static Reply dynamicDetail(Request req) {
        req.requireUser();
        return Reply.ok(dynamicBean(dynamic(req, req.str("dynamic_id")), req));
    }

    /** dynamic_id of one's own dynamic: removes it with its comments. */
    private static Reply deleteDynamic(Request req) {
        Store.User me = req.requireUser();
        Store.Dynamic dynamic = dynamic(req, req.str("dynamic_id"));
        if (!dynamic.userId.equals(me.id)) throw new Reply.Refused("只能删除自己的动态");
        req.store.dynamics.remove(dynamic.id);
        List<String> gone = new ArrayList<>();
        for (Store.Comment comment : req.store.comments.values()) {
            if (comment.kind.equals("DYNAMIC_COMMENT") && comment.objectId.equals(dynamic.id)) gone.add(comment.id);
        }
        req.store.comments.keySet().removeAll(gone);
        return Reply.ok();
    }

    /**
     * comment_kind COMMENT: the comments on kind + object_id (newest first), CommentListBean;
     * comment_kind REPLY: the replies to the comment object_id (oldest first), ReplyListBean.
     */
    private static Reply commentList(Request req) {
        req.requireUser();
        String objectId = req.str("object_id");
        List<Map<String, Object>> all = new ArrayList<>();
        if (req.str("comment_kind").equals("REPLY")) {
            Store.Comment parent = req.store.comments.get(objectId);
            if (parent == null || parent.isReply()) throw new Reply.Refused("评论不存在或已删除");
            for (Store.Comment reply : req.store.comments.values()) {
                if (objectId.equals(reply.commentId)) all.add(replyBean(reply, req));
            }
        } else {
            String kind = req.str("kind");
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment comment : req.store.comments.values()) {
                if (!comment.isReply() && comment.kind.equals(kind) && comment.objectId.equals(objectId)) list.add(comment);
            }
            Collections.reverse(list);
            for (Store.Comment comment : list) all.add(commentBean(comment, req));
        }
        return Reply.page(all, req);
    }

    /** kind (DYNAMIC_COMMENT, ...) + object_id + comment. */
    private static Reply comment(Request req) {
        Store.User me = req.requireUser();
        String kind = req.str("kind");
        String objectId = req.str("object_id");
        String text = req.str("comment");
        if (text.isEmpty()) throw new Reply.Refused("请输入评论内容");
        if (kind.equals("DYNAMIC_COMMENT")) dynamic(req, objectId);
        else if (kind.isEmpty() || objectId.isEmpty()) throw new Reply.Refused("缺少评论对象");
        Store.Comment comment = req.store.newComment(kind, objectId, me.id, text, null, null);
        Function<String, String> owner = req.store.praiseTargets.get(kind.replace("_COMMENT", ""));
        Store.Interaction i = MessageApi.interact(req.store, "COMMENT", me.id, owner == null ? null : owner.apply(objectId), kind, objectId);
        if (i != null) {
            i.commentId = comment.id;
            i.comment = text;
        }
        return Reply.ok(MyyServer.map("comment_id", comment.id));
    }

    /** comment_id + comment, reply_id when answering a reply (its author becomes at_user_info). */
    private static Reply reply(Request req) {
        Store.User me = req.requireUser();
        Store.Comment parent = req.store.comments.get(req.str("comment_id"));
        if (parent == null || parent.isReply()) throw new Reply.Refused("评论不存在或已删除");
        String text = req.str("comment");
        if (text.isEmpty()) throw new Reply.Refused("请输入回复内容");
        String atUser = null;
        if (!req.str("reply_id").isEmpty()) {
            Store.Comment answered = req.store.comments.get(req.str("reply_id"));
            if (answered == null || !parent.id.equals(answered.commentId)) throw new Reply.Refused("回复不存在或已删除");
            atUser = answered.userId;
        }
        Store.Comment reply = req.store.newComment(parent.kind, parent.objectId, me.id, text, parent.id, atUser);
        Store.Interaction i = MessageApi.interact(req.store, "COMMENT", me.id, atUser != null ? atUser : parent.userId, parent.kind, parent.objectId);
        if (i != null) {
            i.commentId = parent.id;
            i.replyId = reply.id;
            i.comment = text;
        }
        return Reply.ok(MyyServer.map("reply_id", reply.id));
    }

    /** object_id: one's own comment (with its replies) or reply. */
    private static Reply deleteComment(Request req) {
        Store.User me = req.requireUser();
        Store.Comment comment = req.store.comments.get(req.str("object_id"));
        if (comment == null) throw new Reply.Refused("评论不存在或已删除");
        if (!comment.userId.equals(me.id)) throw new Reply.Refused("只能删除自己的评论");
        req.store.comments.remove(comment.id);
        req.store.comments.values().removeIf(reply -> comment.id.equals(reply.commentId));
        return Reply.ok();
    }

    /** The dynamics the logged-in user liked, latest like first. */
    private static Reply praisedDynamics(Request req) {
        Store.User me = req.requireUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = req.store.praises.size() - 1; i >= 0; i--) {
            Store.Praise like = req.store.praises.get(i);
            Store.Dynamic dynamic = req.store.dynamics.get(like.objectId);
            if (like.userId.equals(me.id) && like.kind.equals("DYNAMIC") && dynamic != null) all.add(dynamicBean(dynamic, req));
        }
        return Reply.page(all, req);
    }

    /** object_id, type (ReportType), kind (the reason's index), desc, images ("key1,key2,"). */
    private static Reply complaint(Request req) {
        Store.User me = req.requireUser();
        String type = req.str("type");
        String objectId = req.str("object_id");
        if (!REPORT_TYPES.contains(type)) throw new Reply.Refused("举报类型不正确");
        if (objectId.isEmpty()) throw new Reply.Refused("缺少举报对象");
        if (req.str("kind").isEmpty()) throw new Reply.Refused("请选择举报原因");
        if (type.equals("DYNAMIC")) dynamic(req, objectId);
        if (type.equals("USER") && !req.store.users.containsKey(objectId)) throw new Reply.Refused("用户不存在");
        List<String> images = new ArrayList<>();
        for (String key : req.str("images").split(",")) {
            if (!key.trim().isEmpty()) images.add(key.trim());
        }
        req.store.complaints.add(new Store.Complaint(me.id, type, objectId, req.str("kind"), req.str("desc"), images));
        return Reply.ok();
    }

    /** nickname: the other users whose nickname contains it (no keyword, no one), AllUserInfo. */
    private static Reply searchUsers(Request req) {
        Store.User me = req.requireUser();
        String keyword = req.str("nickname").toLowerCase();
        List<Map<String, Object>> all = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Store.User user : req.store.users.values()) {
                if (user != me && user.nickname.toLowerCase().contains(keyword)) all.add(AccountApi.allUserInfo(user, req));
            }
        }
        return Reply.page(all, req);
    }

    private static Store.Dynamic dynamic(Request req, String id) {
        Store.Dynamic dynamic = req.store.dynamics.get(id);
        if (dynamic == null) throw new Reply.Refused("动态不存在或已删除");
        return dynamic;
    }

    private static List<Store.Dynamic> newestFirst(Store store) {
        List<Store.Dynamic> list = new ArrayList<>(store.dynamics.values());
        Collections.reverse(list);
        return list;
    }

    /**
     * DynamicBean: dynamic_id, user_id, user_info, cat_group_info {cat_group_id, nickname}, content {TEXT,
     * FILES [{type, value_format, width, height}]}, address, times, comment_count (comments and
     * their replies) and praise_count.
     */
    static Map<String, Object> dynamicBean(Store.Dynamic dynamic, Request req) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (Store.MediaFile file : dynamic.files) {
            files.add(MyyServer.map("type", file.type, "value_format", req.fileUrl(file.key), "width", file.width, "height", file.height));
        }
        Store.User user = req.store.users.get(dynamic.userId);
        Store.CatGang gang = req.store.catGangs.get(dynamic.catGroupId);
        return MyyServer.map(
                "dynamic_id", dynamic.id,
                "user_id", dynamic.userId,
                "user_info", AccountApi.allUserInfo(user, req),
                "cat_group_info", MyyServer.map("cat_group_id", dynamic.catGroupId, "nickname", gang == null ? "" : gang.nickname),
                "content", MyyServer.map("TEXT", dynamic.text, "FILES", files),
                "address", CityApi.place(dynamic.cityCode),
                "create_time", MyyServer.time(dynamic.createTime),
                "create_time_format", MyyServer.ago(dynamic.createTime),
                "comment_count", req.store.commentCount("DYNAMIC_COMMENT", dynamic.id),
                "praise_count", req.store.praisesOf("DYNAMIC", dynamic.id).size());
    }

    /** CommentListBean. */
    private static Map<String, Object> commentBean(Store.Comment comment, Request req) {
        int replies = 0;
        for (Store.Comment reply : req.store.comments.values()) {
            if (comment.id.equals(reply.commentId)) replies++;
        }
        return MyyServer.map(
                "comment_id", comment.id,
                "comment", comment.text,
                "user_info", AccountApi.allUserInfo(req.store.users.get(comment.userId), req),
                "create_time", MyyServer.time(comment.createTime),
                "create_time_format", MyyServer.ago(comment.createTime),
                "praise_count", req.store.praisesOf(praiseKind(comment.kind), comment.id).size(),
                "reply_info_count", replies);
    }

    /** ReplyListBean; at_user_info only when the reply answers another reply. */
    private static Map<String, Object> replyBean(Store.Comment reply, Request req) {
        Map<String, Object> bean = MyyServer.map(
                "reply_id", reply.id,
                "comment", reply.text,
                "user_info", AccountApi.allUserInfo(req.store.users.get(reply.userId), req),
                "create_time", MyyServer.time(reply.createTime),
                "create_time_format", MyyServer.ago(reply.createTime),
                "praise_count", req.store.praisesOf(praiseKind(reply.kind), reply.id).size());
        if (reply.atUserId != null) bean.put("at_user_info", AccountApi.allUserInfo(req.store.users.get(reply.atUserId), req));
        return bean;
    }

    /** The praise kind the app likes a comment of this comment kind with (its parCommentList lookups). */
    private static String praiseKind(String commentKind) {
        switch (commentKind) {
            case "DYNAMIC_COMMENT":
                return "DYNAMIC_COMMENT";
            case "TRAVEL_COMMENT":
                return "TRAVEL_COMMENT";
            default:
                return "WISHCARD_COMMENT";
        }
    }



    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Two banners, each an image and a small web page kept as files, as the operators would upload them. */
    private static void seedBanners(MyyServer server) {
        // The banners are made here at start-up rather than uploaded: each is a solid-colour 750
        // by 300 PNG and an HTML page holding only its title, both stored under files and served
        // through fileUrl.
        String[][] banners = {
                {"猫咪摄影大赛", "#F4A261"},
                {"领养日活动", "#2A9D8F"},
        };
        for (int i = 0; i < banners.length; i++) {
            String title = banners[i][0];
            String page = "banner-" + (i + 1) + ".html";
            String image = "banner-" + (i + 1) + ".png";
            server.files.put(page, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            server.files.put(image, png(Color.decode(banners[i][1])));
            server.store.banners.add(new Store.Banner(title, image, page));
        }
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 750, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
