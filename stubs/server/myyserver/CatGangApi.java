package myyserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: cat gangs, one per school. The cities and their schools (a fixed
 * list, as the operators keep it); a user makes a gang for a school with the school's online
 * verification code, and edits it as its owner; others apply to join and the owner agrees or
 * refuses; the owner hands the owner's role to a member or removes a member; members quit. Lists:
 * all gangs (by city), one's own gangs, the gangs' dynamics in the square, the members and the
 * applications. Follows of gangs are Store.follows of kind CAT_GROUP (FollowApi).
 */
final class CatGangApi {

    /** city code, city name, then school id / school name pairs. */
    private static final String[][] CITIES = {
            {"110100", "北京市", "s1001", "北京大学", "s1002", "清华大学", "s1003", "北京师范大学"},
            {"310100", "上海市", "s2001", "复旦大学", "s2002", "同济大学"},
            {"440100", "广州市", "s3001", "中山大学", "s3002", "华南理工大学"},
    };

    private CatGangApi() {
    }

    static void register(MyyServer server) {
        server.get("cat/group/city/list/", CatGangApi::cities);
        server.get("activity/school/list/", CatGangApi::schools);
        server.post("cat/group/add/", CatGangApi::add);
        server.post("cat/group/edit/", CatGangApi::edit);
        server.get("cat/group/detail/", CatGangApi::detail);
        server.get("square/cat/group/list/", CatGangApi::all);
        server.get("cat/group/myself/", CatGangApi::mine);
        server.get("square/cat/group/dynamic/list/", CatGangApi::dynamics);
        server.get("cat/group/member/list/", CatGangApi::members);
        server.post("cat/group/join/", CatGangApi::join);
        server.post("cat/group/quit/", CatGangApi::quit);
        server.get("cat/group/apply/list/", CatGangApi::applies);
        server.post("cat/group/apply/review/", CatGangApi::review);
        server.post("cat/group/change/manage/", CatGangApi::changeOwner);
        server.post("cat/group/remove/member/", CatGangApi::removeMember);
    }

    /** CatGangCityBean: every city with schools, number = its gangs. */
    private static Reply cities(Request req) {
        req.requireUser();
        List<Object> out = new ArrayList<>();
        for (String[] city : CITIES) {
            int gangs = 0;
            for (Store.CatGang gang : req.store.catGangs.values()) {
                if (gang.cityCode.equals(city[0])) gangs++;
            }
            out.add(MyyServer.map("city_code", city[0], "name", city[1], "number", gangs));
        }
        return Reply.ok(out);
    }

    /** city_code: SchoolActBean {school_active_list, school_list [{school_id, school_name}]}. */
    private static Reply schools(Request req) {
        req.requireUser();
        String code = req.str("city_code");
        List<Object> list = new ArrayList<>();
        for (String[] city : CITIES) {
            if (!city[0].equals(code)) continue;
            for (int i = 2; i < city.length; i += 2) list.add(MyyServer.map("school_id", city[i], "school_name", city[i + 1]));
        }
        if (list.isEmpty()) throw new Reply.Refused("该城市暂无学校");
        return Reply.ok(MyyServer.map("school_active_list", new ArrayList<>(), "school_list", list));
    }

    /**
     * CatGangAddInfo: school_id, school_code (the school's online verification code), nickname,
     * desc, avatar (file key). A school has one gang: for a school that has one, the refusal
     * carries that gang's cat_group_id.
     */
    private static Reply add(Request req) {
        Store.User me = req.requireUser();
        String schoolId = req.str("school_id");
        String cityCode = cityOfSchool(schoolId);
        if (cityCode == null) throw new Reply.Refused("请选择学校");
        for (Store.CatGang gang : req.store.catGangs.values()) {
            if (gang.schoolId.equals(schoolId)) {
                return Reply.of(400, "该学校已建立猫帮", MyyServer.map("cat_group_id", gang.id));
            }
        }
        if (req.str("school_code").isEmpty()) throw new Reply.Refused("请输入学信网在线验证码");
        String nickname = req.str("nickname");
        String desc = req.str("desc");
        if (nickname.isEmpty() || desc.isEmpty()) throw new Reply.Refused("请填写猫帮名称和简介");
        if (req.str("avatar").isEmpty()) throw new Reply.Refused("请上传猫帮头像");
        Store.CatGang gang = req.store.newCatGang(me.id, nickname, desc, req.str("avatar"), schoolId, cityCode);
        return Reply.ok(MyyServer.map("cat_group_id", gang.id));
    }

    /** CatGangChangeInfo: cat_group_id, avatar, nickname, desc; the owner only. */
    private static Reply edit(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = ownGang(req, me);
        if (req.str("nickname").isEmpty() || req.str("desc").isEmpty()) throw new Reply.Refused("请填写猫帮名称和简介");
        gang.nickname = req.str("nickname");
        gang.desc = req.str("desc");
        if (!req.str("avatar").isEmpty()) gang.avatar = req.str("avatar");
        return Reply.ok(MyyServer.map("cat_group_id", gang.id));
    }

    /** cat_group_id: CatGangDetailInfo; is_manage 1 for the owner, member_info 1 for a member. */
    private static Reply detail(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = gang(req);
        Map<String, Object> bean = listBean(gang, req);
        bean.put("is_manage", gang.ownerId.equals(me.id) ? 1 : 0);
        bean.put("member_info", gang.memberIds.contains(me.id) ? 1 : 0);
        bean.put("create_time", MyyServer.time(gang.createTime));
        return Reply.ok(bean);
    }

    /** city_code (optional): all gangs, newest first, CatGangListBean. */
    private static Reply all(Request req) {
        req.requireUser();
        String city = req.str("city_code");
        List<Object> out = new ArrayList<>();
        for (Store.CatGang gang : newestFirst(req.store)) {
            if (city.isEmpty() || gang.cityCode.equals(city)) out.add(listBean(gang, req));
        }
        return Reply.page(out, req);
    }

    /** The gangs the logged-in user owns or belongs to, newest first. */
    private static Reply mine(Request req) {
        Store.User me = req.requireUser();
        List<Object> out = new ArrayList<>();
        for (Store.CatGang gang : newestFirst(req.store)) {
            if (gang.memberIds.contains(me.id)) out.add(listBean(gang, req));
        }
        return Reply.page(out, req);
    }

    /** The dynamics posted in any gang, newest first, DynamicBean. */
    private static Reply dynamics(Request req) {
        req.requireUser();
        List<Store.Dynamic> list = new ArrayList<>(req.store.dynamics.values());
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Store.Dynamic dynamic : list) {
            if (dynamic.kind.equals("cat_group") && req.store.catGangs.containsKey(dynamic.catGroupId)) {
                out.add(SquareApi.dynamicBean(dynamic, req));
            }
        }
        return Reply.page(out, req);
    }

    /** cat_group_id: CatGangPersonBean, the owner first, then members in the order they joined. */
    private static Reply members(Request req) {
        req.requireUser();
        Store.CatGang gang = gang(req);
        List<Object> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(gang.memberIds);
        ids.remove(gang.ownerId);
        ids.add(0, gang.ownerId);
        for (String id : ids) {
            out.add(MyyServer.map("user_id", id, "identity", id.equals(gang.ownerId) ? "owner" : "member",
                    "user_info", AccountApi.allUserInfo(req.store.users.get(id), req)));
        }
        return Reply.page(out, req);
    }

    /** cat_group_id: an application to join, for the owner to review. */
    private static Reply join(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = gang(req);
        if (gang.memberIds.contains(me.id)) throw new Reply.Refused("你已是该猫帮成员");
        for (Store.GangApply apply : req.store.gangApplies.values()) {
            if (apply.gangId.equals(gang.id) && apply.userId.equals(me.id) && apply.status == 0) {
                throw new Reply.Refused("你已提交申请,请等待帮主审核");
            }
        }
        Store.GangApply apply = req.store.newGangApply(gang.id, me.id);
        return Reply.ok(MyyServer.map("apply_id", apply.id));
    }

    /** cat_group_id: a member leaves; the owner hands the role on first. */
    private static Reply quit(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = gang(req);
        if (gang.ownerId.equals(me.id)) throw new Reply.Refused("帮主不能退出猫帮,请先转让帮主身份");
        if (!gang.memberIds.remove(me.id)) throw new Reply.Refused("你不是该猫帮成员");
        return Reply.ok(MyyServer.map("cat_group_id", gang.id));
    }

    /** cat_group_id: the gang's applications, newest first, CatGangApplyBean; the owner only. */
    private static Reply applies(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = ownGang(req, me);
        List<Store.GangApply> list = new ArrayList<>(req.store.gangApplies.values());
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Store.GangApply apply : list) {
            if (!apply.gangId.equals(gang.id)) continue;
            out.add(MyyServer.map("apply_id", apply.id, "user_id", apply.userId, "status", apply.status,
                    "create_time", MyyServer.time(apply.createTime),
                    "user_info", AccountApi.allUserInfo(req.store.users.get(apply.userId), req)));
        }
        return Reply.page(out, req);
    }

    /** apply_id + kind agree / reject: the owner decides a pending application; agreed, the user joins; a notice tells the applicant. */
    private static Reply review(Request req) {
        Store.User me = req.requireUser();
        Store.GangApply apply = req.store.gangApplies.get(req.str("apply_id"));
        if (apply == null) throw new Reply.Refused("申请不存在");
        Store.CatGang gang = req.store.catGangs.get(apply.gangId);
        if (gang == null) throw new Reply.Refused("猫帮不存在或已解散");
        if (!gang.ownerId.equals(me.id)) throw new Reply.Refused("只有帮主可以审核申请");
        String kind = req.str("kind");
        if (!kind.equals("agree") && !kind.equals("reject")) throw new Reply.Refused("审核结果只能是 agree 或 reject");
        if (apply.status != 0) throw new Reply.Refused("该申请已审核");
        apply.status = kind.equals("agree") ? 1 : 2;
        if (apply.status == 1 && !gang.memberIds.contains(apply.userId)) gang.memberIds.add(apply.userId);
        req.store.addNotice(apply.userId, "猫帮申请结果", "你加入" + gang.nickname + "的申请" + (apply.status == 1 ? "已通过" : "未通过"))
                .catGroupId = gang.id;
        return Reply.ok(MyyServer.map("apply_id", apply.id));
    }

    /** cat_group_id + user_id: the owner hands the owner's role to a member and stays a member. */
    private static Reply changeOwner(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = ownGang(req, me);
        String userId = otherMember(req, gang, me);
        gang.ownerId = userId;
        return Reply.ok(MyyServer.map("user_id", userId));
    }

    /** cat_group_id + user_id: the owner removes a member. */
    private static Reply removeMember(Request req) {
        Store.User me = req.requireUser();
        Store.CatGang gang = ownGang(req, me);
        String userId = otherMember(req, gang, me);
        gang.memberIds.remove(userId);
        return Reply.ok(MyyServer.map("user_id", userId));
    }

    /** CatGangListBean: cat_group_id, avatar (URL), nickname, desc, member_count, fans_count. */
    static Map<String, Object> listBean(Store.CatGang gang, Request req) {
        int fans = 0;
        for (Store.Follow follow : req.store.follows) {
            if (follow.kind.equals("CAT_GROUP") && follow.objectId.equals(gang.id)) fans++;
        }
        return MyyServer.map("cat_group_id", gang.id, "avatar", req.fileUrl(gang.avatar), "nickname", gang.nickname,
                "desc", gang.desc, "member_count", gang.memberIds.size(), "fans_count", fans);
    }

    private static String otherMember(Request req, Store.CatGang gang, Store.User me) {
        String userId = req.str("user_id");
        if (userId.equals(me.id)) throw new Reply.Refused("不能对自己操作");
        if (!gang.memberIds.contains(userId)) throw new Reply.Refused("该用户不是猫帮成员");
        return userId;
    }

    private static Store.CatGang gang(Request req) {
        Store.CatGang gang = req.store.catGangs.get(req.str("cat_group_id"));
        if (gang == null) throw new Reply.Refused("猫帮不存在或已解散");
        return gang;
    }

    private static Store.CatGang ownGang(Request req, Store.User me) {
        Store.CatGang gang = gang(req);
        if (!gang.ownerId.equals(me.id)) throw new Reply.Refused("只有帮主可以管理猫帮");
        return gang;
    }

    private static String cityOfSchool(String schoolId) {
        for (String[] city : CITIES) {
            for (int i = 2; i < city.length; i += 2) {
                if (city[i].equals(schoolId)) return city[0];
            }
        }
        return null;
    }

    private static List<Store.CatGang> newestFirst(Store store) {
        List<Store.CatGang> list = new ArrayList<>(store.catGangs.values());
        Collections.reverse(list);
        return list;
    }
}
