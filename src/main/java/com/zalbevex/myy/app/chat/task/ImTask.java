/*
 * Fetches a chat user's or group's profile for display by pairing a local LitePal row with a
 * server request, through NetworkBoundResource subclasses that each method builds anonymously.
 * loadFromDb turns the stored row into the returned model, and createCall issues the HTTP request.
 * saveCallResult replaces the stored row with the server copy and pushes the name and avatar into
 * IMManager's cache. Both methods return the LiveData of Resource made by asLiveData, and every
 * hook reads the id the method captured.
 */
package com.zalbevex.myy.app.chat.task;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalbevex.myy.app.chat.IMManager;
import com.zalbevex.myy.app.chat.model.ApiRes;
import com.zalbevex.myy.app.chat.model.GroupInfo;
import com.zalbevex.myy.app.chat.model.GroupInfoSave;
import com.zalbevex.myy.app.chat.model.UserInfo;
import com.zalbevex.myy.app.network.ApiService;
import com.zalbevex.myy.app.network.HttpClientManager;
import com.zalbevex.myy.app.network.RetrofitUtil;
import com.zalbevex.myy.app.util.NetworkBoundResource;
import com.zalbevex.myy.comm.Resource;
import com.zalbevex.myy.data.model.bean.ImUserInfoListInfo;
import com.cyleto.common.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ImTask {

    /**
     * Retrofit service built from the shared HTTP client; both createCall hooks send their
     * requests through it.
     */
    private ApiService userService;
    private Context context;


    private IMManager imManager;

    public ImTask(Context context) {
        // Only the application context is kept, so an activity passed in is not retained here,
        // though the HTTP client is fetched with the context as given.
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(context).getClient().createService(ApiService.class);
        imManager = IMManager.INSTANCE;
    }

    /**
     * The server answers with a list, but only its first entry is stored, and only one row per
     * user_id is read back.
     */
    public LiveData<Resource<ImUserInfoListInfo>> getUserInfo(final String userId) {
        return new NetworkBoundResource<ImUserInfoListInfo, ApiRes<ImUserInfoListInfo>>() {
            @Override
            protected void saveCallResult(@NonNull ApiRes<ImUserInfoListInfo> item) {
                // A response without a data payload leaves both the database and the IM cache
                // untouched.
                if (item.data == null) {
                    return;
                }
                UserInfo userInfoCache = LitePal.where("user_id = ?", userId).findFirst(UserInfo.class);
                // An empty list also changes nothing, so a user the server no longer returns keeps
                // any old stored row.
                if (item.data.getData().size() > 0) {
                    UserInfo userInfoNew = item.data.getData().get(0);
                    //若有新数据则删除旧数据，重新插入
                    if (userInfoCache != null && userInfoNew != null && Objects.equals(userInfoCache.getUser_id(), userInfoNew.getUser_id())) {
                        userInfoCache.delete();
                    }
                    if (userInfoNew != null) {
                        userInfoNew.saveAsync();
                        // The IM cache is updated at once, without waiting for the asynchronous
                        // save to finish.
                        IMManager.INSTANCE.updateUserInfoCache(userInfoNew.getUser_id(), userInfoNew.getNickname(), Uri.parse(userInfoNew.getAvatar()));
                    }
                }

            }

            @Override
            protected LiveData<ImUserInfoListInfo> loadFromDb() {
                // The query runs synchronously on whatever thread the base class calls this hook
                // from.
                final UserInfo dbUserInfo = LitePal.where("user_id = ?", userId).findFirst(UserInfo.class);
                if (dbUserInfo != null) {
                    // Wraps the single stored row in a one-element list so the result has the same
                    // shape as the server's list.
                    final List<UserInfo> userInfoList = new ArrayList<UserInfo>() {
                        {
                            add(dbUserInfo);
                        }
                    };
                    ImUserInfoListInfo imUserInfoListInfo = new ImUserInfoListInfo();
                    imUserInfoListInfo.setData(userInfoList);
                    return new MutableLiveData<>(imUserInfoListInfo);
                }
                // When no row is stored, this yields LiveData holding null rather than an empty
                // list.
                return new MutableLiveData<>(null);
            }

            @Override
            protected ApiRes<ImUserInfoListInfo> processResponse(ApiRes<ImUserInfoListInfo> response) {
                return super.processResponse(response);
            }

            @NonNull
            @Override
            protected LiveData<ApiRes<ImUserInfoListInfo>> createCall() {
                // The body is the JSON object {"ids": userId}, so one id goes in the "ids" field.
                HashMap<String, Object> requestBody = new HashMap<>();
                requestBody.put("ids", userId);
                return userService.getUserInfoEx(RetrofitUtil.createJsonRequest(requestBody));
            }
        }.asLiveData();
    }


    public LiveData<Resource<GroupInfo>> getGroupInfo(final String groupId) {
        return new NetworkBoundResource<GroupInfo, ApiRes<GroupInfo>>() {
            @Override
            protected void saveCallResult(@NonNull ApiRes<GroupInfo> item) {
                if (item.data == null) {
                    return;
                }
                GroupInfoSave dbGroupInfo = LitePal.where("group_id = ?", groupId).findFirst(GroupInfoSave.class);
                GroupInfo httpGroupInfo = item.data;
                //若有新数据则删除旧数据，重新插入
                if (dbGroupInfo != null && Objects.equals(dbGroupInfo.getGroup_id(), httpGroupInfo.getGroup_id()) && dbGroupInfo.isSaved()) {
                    dbGroupInfo.deleteAsync().listen(new UpdateOrDeleteCallback() {
                        @Override
                        public void onFinish(int rowsAffected) {

                        }
                    });
                }
                if (httpGroupInfo != null) {
                    String avatar = httpGroupInfo.getAvatar();
                    // The new GroupInfoSave stores name and remark as separate columns, so the
                    // database keeps the server's name even when a remark exists.
                    new GroupInfoSave(httpGroupInfo.getGroup_id(), httpGroupInfo.getName(), httpGroupInfo.getRemark(), avatar).saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            LogUtils.INSTANCE.debugInfo(success + "===>SaveGroup", "SamSave");
                        }
                    });

                    // A non-empty remark replaces the name only on the model passed to IMManager;
                    // e.g. name "Team" with remark "Ops" is cached as "Ops", while a remark of ""
                    // or null keeps "Team".
                    if (httpGroupInfo.getRemark() != null && !httpGroupInfo.getRemark().equals("")) {
                        httpGroupInfo.setName(httpGroupInfo.getRemark());
                    }
                    IMManager.INSTANCE.updateGroupInfoCache(httpGroupInfo.getGroup_id(), httpGroupInfo.getName(), Uri.parse(avatar));

                }
            }

            @Override
            protected LiveData<GroupInfo> loadFromDb() {
                final GroupInfoSave dbGroupInfo = LitePal.where("group_id = ?", groupId).findFirst(GroupInfoSave.class);
                if (dbGroupInfo != null) {
                    String avatar = dbGroupInfo.getAvatar();
                    // Rebuilds a GroupInfo from the stored columns; unlike saveCallResult, the
                    // remark is not copied into the name here.
                    GroupInfo groupInfo = new GroupInfo(dbGroupInfo.getGroup_id(), dbGroupInfo.getName(), dbGroupInfo.getRemark(), avatar);
                    return new MutableLiveData<>(groupInfo);
                }
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            protected LiveData<ApiRes<GroupInfo>> createCall() {
                // The group id goes to the service directly, not wrapped in a JSON body like the
                // user request.
                return userService.getGroupInfoEx(groupId);
            }
        }.asLiveData();
    }


}
