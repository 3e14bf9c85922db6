/*
 * Sets up the Rong IM kit for the app: it swaps in custom conversation-list and message-item
 * providers, registers three custom message types, and hooks user and group info lookups. The
 * lookup callbacks answer null at once, except for one fixed group-notification user, and start
 * fetches through ImTask. Each fetch's LiveData joins a shared MediatorLiveData that a no-op
 * forever observer keeps active, and the fetch is detached once its status is "success" or
 * "error". Two helpers delete or rename cached group rows in LitePal on a worker thread.
 */
package com.zalbevex.myy.app.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.chat.model.GroupInfoSave
import com.zalbevex.myy.app.chat.provioder.CustomGIFMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomGroupNotificationMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomHQVoiceMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomHouseInviteMessageProvider
import com.zalbevex.myy.app.chat.provioder.CustomHousePartnerMessageProvider
import com.zalbevex.myy.app.chat.provioder.CustomImageMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomLocationMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomRecallNotificationMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomRewardMessageProvider
import com.zalbevex.myy.app.chat.provioder.CustomSightMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomTextMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.CustomVoiceMessageItemProvider
import com.zalbevex.myy.app.chat.provioder.data.CustomHouseInviteMessage
import com.zalbevex.myy.app.chat.provioder.data.CustomHousePartnerMessage
import com.zalbevex.myy.app.chat.provioder.data.CustomRewardMessage
import com.zalbevex.myy.app.chat.task.ImTask
import com.zalbevex.myy.app.network.ApiService
import com.zalbevex.myy.app.network.HttpClientManager
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.util.ThreadManager
import com.zalbevex.myy.comm.Resource
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.logi
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.GroupNotificationMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.LocationMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo
import org.litepal.LitePal

class IMInfoProvider {

    /**
     * Assigned in init from the client of HttpClientManager.
     */
    private lateinit var userService: ApiService
    /**
     * Created on first use with the application context, so no ImTask exists until a user or group
     * fetch is requested.
     */
    private val userTask: ImTask by lazy { ImTask(appContext) }

    /**
     * Holds the pending fetch sources. Its own value is never read; it is only a container that
     * keeps those sources observed.
     */
    private val triggerLiveData = MediatorLiveData<Resource<*>>()

    /**
     * Assigned in init. While it is registered through observeForever, triggerLiveData counts as
     * active, so every source added later is observed and its fetch runs without any screen
     * observing it.
     */
    @Volatile
    var emptyObserver: Observer<Resource<*>>? = null

    /**
     * Returns this so the call can be chained after construction.
     */
    fun init(context: Context): IMInfoProvider {
        userService =
            HttpClientManager.getInstance(context)
                .client.createService(ApiService::class.java)
        initInfoProvider(context)

        //会话列表默认Provider
        val conversationListProviderManager =
            RongConfigCenter.conversationListConfig().providerManager
        //会话 type 为 PRIVATE 的使用 PrivateConversationProvider 显示
        conversationListProviderManager.setDefaultProvider(CustomConversationProvider())
        // Both the default provider and the PRIVATE-type provider become
        // CustomConversationProvider, each as its own instance.
        conversationListProviderManager.replaceProvider(
            PrivateConversationProvider::class.java, CustomConversationProvider()
        )

        // Each replaceProvider call below swaps one built-in message item provider class for the
        // matching custom provider.
        val messageListProviderManager =
            RongConfigCenter.conversationConfig().getMessageListProvider()
        messageListProviderManager.replaceProvider(
            LocationMessageItemProvider::class.java, CustomLocationMessageItemProvider()
        )


        messageListProviderManager.replaceProvider(
            ImageMessageItemProvider::class.java, CustomImageMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            SightMessageItemProvider::class.java, CustomSightMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            GIFMessageItemProvider::class.java, CustomGIFMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            TextMessageItemProvider::class.java, CustomTextMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            GroupNotificationMessageItemProvider::class.java,
            CustomGroupNotificationMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            RecallNotificationMessageItemProvider::class.java,
            CustomRecallNotificationMessageItemProvider()
        )

        messageListProviderManager.replaceProvider(
            VoiceMessageItemProvider::class.java, CustomVoiceMessageItemProvider()
        )
        messageListProviderManager.replaceProvider(
            HQVoiceMessageItemProvider::class.java, CustomHQVoiceMessageItemProvider()
        )


        // Each custom message type needs both steps: the provider renders it in the list, and
        // registerMessageType lets the client recognise messages of that class.
        RongConfigCenter.conversationConfig().addMessageProvider(CustomRewardMessageProvider())
        RongIMClient.registerMessageType(CustomRewardMessage::class.java)

        RongConfigCenter.conversationConfig()
            .addMessageProvider(CustomHousePartnerMessageProvider())
        RongIMClient.registerMessageType(CustomHousePartnerMessage::class.java)

        RongConfigCenter.conversationConfig()
            .addMessageProvider(CustomHouseInviteMessageProvider())
        RongIMClient.registerMessageType(CustomHouseInviteMessage::class.java)

        RongConfigCenter.conversationConfig()
            .setShowMoreClickAction(false)

        RongConfigCenter.featureConfig()
            .enableReference(false)// 是否展示引用功能

        emptyObserver = Observer {}
        // Registered last, after the providers. Sources added before this point would not be
        // observed, because a MediatorLiveData with no active observer does not listen to its
        // sources.
        triggerLiveData.observeForever(emptyObserver!!)
        return this
    }

    private fun initInfoProvider(context: Context) {
        // The kit calls this with a user id and uses the returned UserInfo, or gets null when none
        // is available yet.
        RongUserInfoManager.getInstance().setUserInfoProvider({ userId ->
            // 群通知使用固定的用户信息
            if (userId == "__group_apply__"){
                // The "__group_apply__" id gets a fixed name and a gray drawable avatar
                // synchronously, with no network fetch.
                return@setUserInfoProvider UserInfo(
                    "__group_apply__",
                    "群通知",
                    RongUtils.getUriFromDrawableRes(
                        context,
                        R.drawable.shape_default_gray
                    )
                )
            }

            // A fetch starts only when logged in; when logged out the callback just returns null.
            if (CacheUtil.isLogin()){
                logi("$userId=========>>>","SamTag")
                updateUserInfo(userId)
            }

            // Null is returned even when a fetch was started, because that fetch completes later
            // and asynchronously.
            return@setUserInfoProvider null
        }, true)

        RongUserInfoManager.getInstance()
            .setGroupInfoProvider({ groupId: String? ->
                if (CacheUtil.isLogin()){
                    logi("$groupId=====Group====>>>","SamTag")
                    updateGroupInfo(groupId)
                }
                // A null groupId still reaches updateGroupInfo, which ignores it.
                null
            }, true)

    }

    /**
     * A null groupId does nothing.
     */
    fun updateGroupInfo(groupId: String?) {
        groupId?.let {
            // Posted to the UI thread because MediatorLiveData.addSource must be called on the
            // main thread.
            ThreadManager.getInstance().runOnUIThread {
                var source = userTask.getGroupInfo(it)
                // Only the "success" or "error" statuses detach the source. Any other status keeps
                // it attached so that later emissions still arrive. Each call adds a new source,
                // so repeated calls for one id each run their own fetch.
                triggerLiveData.addSource(source) { result ->
                    if (result.status == "success" || result.status == "error") {
                        triggerLiveData.removeSource(source)
                    }
                }
            }
        }
    }

    /**
     * Same flow as updateGroupInfo, without a null check because userId is non-null.
     */
    fun updateUserInfo(userId: String) {
        ThreadManager.getInstance().runOnUIThread {
            val source = userTask.getUserInfo(userId)
            triggerLiveData.addSource(source) { result ->
                if (result.status == "success" || result.status == "error") {
                    triggerLiveData.removeSource(source)
                }
            }
        }
    }

    /**
     * 删除DB 中的群信息
     */
    fun deleteGroupInfoInDb(groupId: String?) {
        // The LitePal query and delete run on a worker thread. If no GroupInfo row matches,
        // nothing happens.
        ThreadManager.getInstance().runOnWorkThread {
            val group = LitePal.where("group_id = ?", groupId)
                .findFirst(GroupInfo::class.java)
            group?.delete()
        }
    }

    /**
     * 更新DB 中的群信息
     */
    fun updateGroupNameInDb(groupId: String?, targetGroupName: String?) {
        // This reads the GroupInfoSave table, not the GroupInfo table that deleteGroupInfoInDb
        // uses.
        ThreadManager.getInstance().runOnWorkThread {
            try {
                val groupInfo = LitePal.where("group_id = ?", groupId)
                    .findFirst(GroupInfoSave::class.java)
                groupInfo?.apply {
                    // An already stored row is deleted first, then saved again with the new name.
                    if (isSaved) {
                        delete()
                    }
                    // Kotlin's toString on a null String yields the text "null", so a null
                    // targetGroupName is stored as "null".
                    this.name = targetGroupName.toString()
                    // The save is asynchronous, so the cache update below can run before the row
                    // is written.
                    saveAsync()
                    val targetGroupName = this.name
                    val targetGroupAvatar = Uri.parse(this.avatar)
                    // Pushes the new name and the stored avatar into IMManager's in-memory group
                    // cache.
                    IMManager.updateGroupInfoCache(groupId, targetGroupName, targetGroupAvatar)

                }
            } catch (e: Exception) {
                // Any exception from the query, the save, the Uri parse or the cache update is
                // caught here and dropped, so the caller gets no signal.
                e.message
            }
        }
    }

}
