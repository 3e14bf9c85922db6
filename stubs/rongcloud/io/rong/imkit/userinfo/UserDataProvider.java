/** Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.UserDataProvider): app-supplied user and group info. */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /** The user's info, or null when the app supplies it later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        /** The group's info, or null when the app supplies it later through refreshGroupInfoCache. */
        Group getGroupInfo(String groupId);
    }
}
