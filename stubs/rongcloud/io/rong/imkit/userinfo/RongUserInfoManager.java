/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.RongUserInfoManager): cache of user and
 * group names and portraits, kept in the local store. A miss asks the app's provider; what the
 * app hands back (now or later through refresh*Cache) is cached, and lists showing names redraw.
 */
package io.rong.imkit.userinfo;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.rong.imlib.MessageStore;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final MutableLiveData<List<io.rong.imkit.userinfo.db.model.User>> allUsers = new MutableLiveData<>();
    private final MutableLiveData<List<io.rong.imkit.userinfo.db.model.Group>> allGroups = new MutableLiveData<>();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private UserDataProvider.GroupInfoProvider groupInfoProvider;
    private boolean cacheUser = true;
    private boolean cacheGroup = true;
    private boolean loaded;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.userInfoProvider = provider;
        this.cacheUser = isCacheUserInfo;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        this.groupInfoProvider = provider;
        this.cacheGroup = isCacheGroupInfo;
    }

    /** The cached user, else what the provider gives at once (null when it answers later). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        load();
        UserInfo u = users.get(userId);
        if (u != null) return u;
        UserDataProvider.UserInfoProvider p = userInfoProvider;
        u = p == null ? null : p.getUserInfo(userId);
        if (u != null && cacheUser) refreshUserInfoCache(u);
        return u;
    }

    /** The cached group, else what the provider gives at once (null when it answers later). */
    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        load();
        Group g = groups.get(groupId);
        if (g != null) return g;
        UserDataProvider.GroupInfoProvider p = groupInfoProvider;
        g = p == null ? null : p.getGroupInfo(groupId);
        if (g != null && cacheGroup) refreshGroupInfoCache(g);
        return g;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        load();
        users.put(info.getUserId(), info);
        MessageStore store = MessageStore.get();
        if (store != null) store.saveUser(info);
        publishUsers();
        MessageStore.changed(null, null);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) return;
        load();
        groups.put(group.getId(), group);
        MessageStore store = MessageStore.get();
        if (store != null) store.saveGroup(group);
        publishGroups();
        MessageStore.changed(null, null);
    }

    /** Every cached user; a new list after each change. */
    public LiveData<List<io.rong.imkit.userinfo.db.model.User>> getAllUsersLiveData() {
        load();
        return allUsers;
    }

    /** Every cached group; a new list after each change. */
    public LiveData<List<io.rong.imkit.userinfo.db.model.Group>> getAllGroupsLiveData() {
        load();
        return allGroups;
    }

    /** Reads what an earlier run cached, once the store is open. */
    private synchronized void load() {
        if (loaded) return;
        MessageStore store = MessageStore.get();
        if (store == null) return;
        loaded = true;
        for (String[] r : store.allUsers()) users.putIfAbsent(r[0], new UserInfo(r[0], r[1], uri(r[2])));
        for (String[] r : store.allGroups()) groups.putIfAbsent(r[0], new Group(r[0], r[1], uri(r[2])));
        publishUsers();
        publishGroups();
    }

    private void publishUsers() {
        final List<io.rong.imkit.userinfo.db.model.User> list = new ArrayList<>();
        for (UserInfo u : users.values()) {
            list.add(new io.rong.imkit.userinfo.db.model.User(u.getUserId(), u.getName(),
                    u.getPortraitUri() == null ? null : u.getPortraitUri().toString()));
        }
        MessageStore.runOnMain(() -> allUsers.setValue(list));
    }

    private void publishGroups() {
        final List<io.rong.imkit.userinfo.db.model.Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            list.add(new io.rong.imkit.userinfo.db.model.Group(g.getId(), g.getName(),
                    g.getPortraitUri() == null ? null : g.getPortraitUri().toString()));
        }
        MessageStore.runOnMain(() -> allGroups.setValue(list));
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }
}
