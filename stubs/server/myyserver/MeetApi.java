package myyserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the cat-meet area (the app's "travel"): a user posts a meet with a
 * tag (TagType code), a text, a date, a start and an end city, a way of travel (WayType code,
 * optional), whether a cat comes along (sb) and pictures uploaded through the Qiniu stand-in; the
 * square lists all meets, filtered and paged; a user's own list; the detail; deleting one's own.
 * Answers CatMeetBean. Comments and likes on a meet go through the common comment and praise
 * endpoints (kind TRAVEL_COMMENT / TRAVEL).
 */
final class MeetApi {

    static final List<String> TAGS = Arrays.asList("fanxiao", "tongqin", "chuchai", "lvxing", "huijia");
    static final List<String> TOOLS = Arrays.asList("gongjiao", "changtuqiche", "feiji", "dietie", "tielu", "zijia");
    /** The tag whose date is the day of the trip; for the others it is the last day the meet holds. */
    static final String COMMUTE = "tongqin";

    private MeetApi() {
    }

    static void register(MyyServer server) {
        server.get("square/travel/list/", MeetApi::allList);
        server.get("travel/info/list/", MeetApi::userList);
        server.get("travel/info/detail/", MeetApi::detail);
        server.post("travel/info/add/", MeetApi::add);
        server.post("travel/info/delete/", MeetApi::delete);
        server.store.praiseTargets.put("TRAVEL", id -> {
            Store.Meet meet = server.store.meets.get(id);
            return meet == null ? null : meet.userId;
        });
    }

    /**
     * All meets, latest first, narrowed by the filters that are given and not empty: travel_tags,
     * sb, start_city_code, end_city_code, travel_tools, and travel_time (a day: commutes on that
     * day, other meets that still hold on it).
     */
    private static Reply allList(Request req) {
        req.requireUser();
        String tags = req.str("travel_tags");
        String sb = req.str("sb");
        String start = req.str("start_city_code");
        String end = req.str("end_city_code");
        String tools = req.str("travel_tools");
        LocalDate day = req.str("travel_time").isEmpty() ? null : date(req.str("travel_time"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Meet meet : latestFirst(req.store)) {
            if (!tags.isEmpty() && !tags.equals(meet.tags)) continue;
            if (!sb.isEmpty() && !sb.equals(meet.sb)) continue;
            if (!start.isEmpty() && !start.equals(meet.startCityCode)) continue;
            if (!end.isEmpty() && !end.equals(meet.endCityCode)) continue;
            if (!tools.isEmpty() && !tools.equals(meet.tools)) continue;
            if (day != null && (meet.tags.equals(COMMUTE) ? !meet.date.equals(day) : meet.date.isBefore(day))) continue;
            all.add(meetBean(meet, req));
        }
        return Reply.page(all, req);
    }

    /** user_id's meets (absent: the logged-in user's), latest first. */
    private static Reply userList(Request req) {
        Store.User me = req.requireUser();
        String userId = req.str("user_id").isEmpty() ? me.id : req.str("user_id");
        if (!req.store.users.containsKey(userId)) throw new Reply.Refused("用户不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Meet meet : latestFirst(req.store)) {
            if (meet.userId.equals(userId)) all.add(meetBean(meet, req));
        }
        return Reply.page(all, req);
    }

    private static Reply detail(Request req) {
        req.requireUser();
        return Reply.ok(meetBean(meet(req, req.str("travel_id")), req));
    }

    /** AddCatMeetBean: sb, thumbnail, start_city_code, end_city_code, travel_time, travel_tools, travel_tags, content {TEXT, FILES}. */
    private static Reply add(Request req) {
        Store.User me = req.requireUser();
        String tags = req.str("travel_tags");
        if (tags.isEmpty()) throw new Reply.Refused("请选择猫遇类型");
        if (!TAGS.contains(tags)) throw new Reply.Refused("未知的猫遇类型");
        JsonElement contentJson = req.json() == null ? null : req.json().getAsJsonObject().get("content");
        JsonObject content = contentJson != null && contentJson.isJsonObject() ? contentJson.getAsJsonObject() : new JsonObject();
        String text = content.has("TEXT") && !content.get("TEXT").isJsonNull() ? content.get("TEXT").getAsString().trim() : "";
        if (text.isEmpty()) throw new Reply.Refused("请输入内容");
        String time = req.str("travel_time");
        if (time.isEmpty()) throw new Reply.Refused("请选择时间");
        LocalDate date = date(time);
        if (date.isBefore(LocalDate.now())) throw new Reply.Refused("时间不能早于今天");
        String start = req.str("start_city_code");
        if (CityApi.name(start) == null) throw new Reply.Refused("请选择出发城市");
        String end = req.str("end_city_code");
        if (CityApi.name(end) == null) throw new Reply.Refused("请选择到达城市");
        String tools = req.str("travel_tools");
        if (!tools.isEmpty() && !TOOLS.contains(tools)) throw new Reply.Refused("未知的出行方式");
        List<String[]> files = new ArrayList<>();
        if (content.has("FILES") && content.get("FILES").isJsonArray()) {
            for (JsonElement f : content.getAsJsonArray("FILES")) {
                JsonObject file = f.getAsJsonObject();
                String type = file.has("type") ? file.get("type").getAsString() : "";
                String value = file.has("value") ? file.get("value").getAsString() : "";
                if (!type.equals("IMAGE") && !type.equals("VIDEO") || value.isEmpty()) throw new Reply.Refused("图片或视频无效");
                files.add(new String[]{type, value, number(file, "width"), number(file, "height")});
            }
        }
        if (files.isEmpty()) throw new Reply.Refused("请上传图片");
        String sb = req.str("sb").equals("1") ? "1" : "0";
        Store.Meet meet = req.store.newMeet(me.id, tags, sb, time, date, start, end, tools, text, files);
        return Reply.ok(MyyServer.map("travel_id", meet.id));
    }

    /** travel_id: one's own meet. */
    private static Reply delete(Request req) {
        Store.User me = req.requireUser();
        Store.Meet meet = meet(req, req.str("travel_id"));
        if (!meet.userId.equals(me.id)) throw new Reply.Refused("只能删除自己的猫遇");
        req.store.meets.remove(meet.id);
        return Reply.ok();
    }

    private static Store.Meet meet(Request req, String id) {
        Store.Meet meet = req.store.meets.get(id);
        if (meet == null) throw new Reply.Refused("猫遇不存在或已删除");
        return meet;
    }

    private static List<Store.Meet> latestFirst(Store store) {
        List<Store.Meet> list = new ArrayList<>(store.meets.values());
        Collections.reverse(list);
        return list;
    }

    /** "2025-3-5" (month and day with or without a leading zero). */
    static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new Reply.Refused("时间格式不正确");
        }
    }

    private static String number(JsonObject file, String name) {
        try {
            return file.has(name) ? String.valueOf(Double.parseDouble(file.get(name).getAsString())) : "0";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * CatMeetBean, with the trip's fields as posted. comment_count and praise_count come from the
     * comments and likes areas (kind TRAVEL_COMMENT / TRAVEL, object_id the travel_id).
     */
    static Map<String, Object> meetBean(Store.Meet meet, Request req) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (String[] f : meet.files) {
            files.add(MyyServer.map("type", f[0], "value", f[1], "value_format", req.fileUrl(f[1]),
                    "width", Double.parseDouble(f[2]), "height", Double.parseDouble(f[3])));
        }
        return MyyServer.map(
                "travel_id", meet.id,
                "user_id", meet.userId,
                "user_info", AccountApi.allUserInfo(req.store.users.get(meet.userId), req),
                "content", MyyServer.map("TEXT", meet.text, "FILES", files),
                "sb", meet.sb,
                "travel_tags", meet.tags,
                "travel_time", meet.time,
                "travel_tools", meet.tools,
                "start_city_code", meet.startCityCode,
                "start_city_name", CityApi.name(meet.startCityCode),
                "end_city_code", meet.endCityCode,
                "end_city_name", CityApi.name(meet.endCityCode),
                "thumbnail", meet.files.isEmpty() ? "" : req.fileUrl(meet.files.get(0)[1]),
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(meet.createTime)),
                "create_time_format", MyyServer.ago(meet.createTime),
                "comment_count", req.store.commentCount("TRAVEL_COMMENT", meet.id),
                "praise_count", req.store.praisesOf("TRAVEL", meet.id).size());
    }
}
