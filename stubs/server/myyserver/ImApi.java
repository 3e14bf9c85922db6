package myyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: what the IM chat asks of the app's server: user and group
 * profiles for the chat (with the asker's remarks), the contacts (users one chatted with, recorded
 * by message/contact/add, and users one follows or is followed by), the group chats one is in and
 * their members, remarks, a group's rename and quitting it, and the answers to the invitations
 * that arrive in a chat: a house invite in a group (the group may send once it is agreed, a
 * refusal dismisses it) and a partner invite in a private chat.
 */
final class ImApi {

    private ImApi() {
    }

    static void register(MyyServer server) {
        server.post("message/user/info/list/", ImApi::userInfoList);
        server.get("message/contact/list/", ImApi::contacts);
        server.post("message/contact/add/", ImApi::addContact);
        server.get("message/chatroom/list/", ImApi::chatRooms);
        server.get("message/chatroom/user/list", ImApi::members);
        server.get("message/group/info", ImApi::groupInfo);
        server.get("message/owner/group/info/", ImApi::ownGroupInfo);
        server.post("common/remark/add/", ImApi::remark);
        server.post("accounts/group/edit/", ImApi::editGroupName);
        server.post("accounts/group/quit/", ImApi::quitGroup);
    }

    /** ids: one id, ids separated by ',', or a JSON array; ImUserInfoListInfo {data: [UserInfo]}. */
    private static Reply userInfoList(Request req) {
        Store.User me = req.requireUser();
        List<String> ids = new ArrayList<>();
        JsonElement json = req.json() != null && req.json().isJsonObject() ? req.json().getAsJsonObject().get("ids") : null;
        if (json != null && json.isJsonArray()) {
            for (JsonElement e : (JsonArray) json) ids.add(e.getAsString());
        } else {
            for (String id : req.str("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        if (ids.isEmpty()) throw new Reply.Refused("缺少用户 id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Store.User user = req.store.users.get(id);
            if (user != null) list.add(imUserInfo(user, me, req));
        }
        return Reply.ok(MyyServer.map("data", list));
    }

    /** The contacts as UserInfoSave {type, user_id, nickname, remark, avatar, birth, gender, py}. */
    private static Reply contacts(Request req) {
        Store.User me = req.requireUser();
        Set<String> ids = new LinkedHashSet<>(req.store.chatContacts.getOrDefault(me.id, Collections.emptySet()));
        for (Store.Interaction i : req.store.interactions) {
            if (!i.kind.equals("FOLLOW")) continue;
            if (i.fromUserId.equals(me.id)) ids.add(i.toUserId);
            if (i.toUserId.equals(me.id)) ids.add(i.fromUserId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            Store.User user = req.store.users.get(id);
            if (user == null || user == me) continue;
            list.add(MyyServer.map("type", "0", "user_id", user.id, "nickname", user.nickname,
                    "remark", remarkOf(req.store, me, "USER", user.id), "avatar", req.fileUrl(user.avatar),
                    "birth", user.birth, "gender", user.gender, "py", ""));
        }
        return Reply.ok(list);
    }

    /** user_id: the user one started a private chat with; both become each other's contact. */
    private static Reply addContact(Request req) {
        Store.User me = req.requireUser();
        Store.User other = req.store.users.get(req.str("user_id"));
        if (other == null) throw new Reply.Refused("用户不存在");
        if (other == me) throw new Reply.Refused("不能添加自己");
        req.store.chatContacts.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(other.id);
        req.store.chatContacts.computeIfAbsent(other.id, k -> new LinkedHashSet<>()).add(me.id);
        return Reply.ok();
    }

    /** The group chats one is in: ChatRoomBean {group_id, name, avatar}. */
    private static Reply chatRooms(Request req) {
        Store.User me = req.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.ChatGroup g : req.store.chatGroups.values()) {
            if (g.members.contains(me.id)) {
                String remark = remarkOf(req.store, me, "GROUP", g.id);
                list.add(MyyServer.map("group_id", g.id, "name", remark.isEmpty() ? g.name : remark, "avatar", groupAvatar(g, req)));
            }
        }
        return Reply.ok(list);
    }

    /** group_id; GroupMemberList {user_id, nickname, avatar, remark, identity owner/member}, the owner first. */
    private static Reply members(Request req) {
        Store.User me = req.requireUser();
        Store.ChatGroup g = memberGroup(req, me, req.str("group_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : g.members) {
            Store.User user = req.store.users.get(id);
            if (user == null) continue;
            list.add(MyyServer.map("user_id", user.id, "nickname", user.nickname, "avatar", req.fileUrl(user.avatar),
                    "remark", remarkOf(req.store, me, "USER", user.id), "identity", id.equals(g.ownerId) ? "owner" : "member"));
        }
        return Reply.ok(list);
    }

    /** group_id; GroupInfo {group_id, name, remark (the asker's), avatar}. */
    private static Reply groupInfo(Request req) {
        Store.User me = req.requireUser();
        return Reply.ok(groupBean(memberGroup(req, me, req.str("group_id")), me, req));
    }

    /** The group chat the asker owns. */
    private static Reply ownGroupInfo(Request req) {
        Store.User me = req.requireUser();
        for (Store.ChatGroup g : req.store.chatGroups.values()) {
            if (g.ownerId.equals(me.id)) return Reply.ok(groupBean(g, me, req));
        }
        throw new Reply.Refused("你还没有群聊");
    }

    /** object_id, remark ("" clears it), type USER / GROUP: a remark only the asker sees. */
    private static Reply remark(Request req) {
        Store.User me = req.requireUser();
        String type = req.str("type");
        String id = req.str("object_id");
        if (type.equals("USER")) {
            if (!req.store.users.containsKey(id)) throw new Reply.Refused("用户不存在");
        } else if (type.equals("GROUP")) {
            memberGroup(req, me, id);
        } else {
            throw new Reply.Refused("type 只能是 USER 或 GROUP");
        }
        String remark = req.str("remark");
        if (remark.length() > 20) throw new Reply.Refused("备注不能超过20个字");
        if (remark.isEmpty()) req.store.remarks.remove(me.id + " " + type + " " + id);
        else req.store.remarks.put(me.id + " " + type + " " + id, remark);
        return Reply.ok();
    }

    /** id, name: only the owner renames the group. */
    private static Reply editGroupName(Request req) {
        Store.User me = req.requireUser();
        Store.ChatGroup g = memberGroup(req, me, req.str("id"));
        String name = req.str("name");
        if (!g.ownerId.equals(me.id)) throw new Reply.Refused("仅群主可修改群聊名称");
        if (name.isEmpty()) throw new Reply.Refused("群名称不能为空");
        if (name.length() > 20) throw new Reply.Refused("群名称不能超过20个字");
        g.name = name;
        return Reply.ok(MyyServer.map("group_id", g.id, "name", g.name));
    }

    /** group_id: a member leaves (the owner can't); answers {"code": "200"}. */
    private static Reply quitGroup(Request req) {
        Store.User me = req.requireUser();
        Store.ChatGroup g = memberGroup(req, me, req.str("group_id"));
        if (g.ownerId.equals(me.id)) throw new Reply.Refused("群主不能退出群聊");
        g.members.remove(me.id);
        return Reply.ok(MyyServer.map("code", "200", "group_id", g.id));
    }

    /** UserInfo of the IM: user_id, nickname, py, remark (the asker's), avatar, birth, gender, isSelect, isMessage. */
    static Map<String, Object> imUserInfo(Store.User user, Store.User me, Request req) {
        return MyyServer.map("isSelect", false, "user_id", user.id, "nickname", user.nickname, "py", "",
                "remark", remarkOf(req.store, me, "USER", user.id), "avatar", req.fileUrl(user.avatar),
                "birth", user.birth, "gender", user.gender, "isMessage", "1");
    }

    private static Map<String, Object> groupBean(Store.ChatGroup g, Store.User me, Request req) {
        return MyyServer.map("group_id", g.id, "name", g.name, "remark", remarkOf(req.store, me, "GROUP", g.id),
                "avatar", groupAvatar(g, req));
    }

    /** The group's own picture, else its members' avatars joined by ',' (the app draws them as one). */
    private static String groupAvatar(Store.ChatGroup g, Request req) {
        if (!g.avatar.isEmpty()) return req.fileUrl(g.avatar);
        List<String> urls = new ArrayList<>();
        for (String id : g.members) {
            Store.User user = req.store.users.get(id);
            if (user != null && !user.avatar.isEmpty()) urls.add(req.fileUrl(user.avatar));
        }
        return String.join(",", urls);
    }

    private static String remarkOf(Store store, Store.User me, String type, String id) {
        return store.remarks.getOrDefault(me.id + " " + type + " " + id, "");
    }

    private static Store.ChatGroup memberGroup(Request req, Store.User me, String groupId) {
        Store.ChatGroup g = req.store.chatGroups.get(groupId);
        if (g == null) throw new Reply.Refused("群聊不存在或已解散");
        if (!g.members.contains(me.id)) throw new Reply.Refused("你不在该群聊中");
        return g;
    }
}
