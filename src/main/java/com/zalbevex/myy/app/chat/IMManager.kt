package com.zalbevex.myy.app.chat

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalbevex.myy.app.chat.ui.activity.SingleUserDetailActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.comm.ResultCallback
import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.getAppContext
import com.cyleto.common.ext.util.logi
import com.cyleto.common.ext.util.toJson
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.DataProcessor
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.IExtensionModule
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imkit.manager.UnReadMessageManager.IUnReadMessageObserver
import io.rong.imkit.model.GroupNotificationMessageData
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.AndroidConfig
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import io.rong.imlib.model.IOSConfig
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageConfig
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.UserInfo
import io.rong.message.ContactNotificationMessage
import io.rong.message.GroupNotificationMessage
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import io.rong.sight.SightExtensionModule

object IMManager {


    /**
     * Set only by init(). Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var imInfoProvider: IMInfoProvider

    fun connect(token: String, callBack: RongIMClient.ConnectCallback) {
        RongIM.connect(token, callBack)
    }

    fun connectIM(token: String, timeOut: Int = 10, callback: ResultCallback<String?>) {
        IMCenter.getInstance()
            .connect(token, timeOut, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) {
                    if (null != callback) {
                        // Reports the client's current user id rather than the userId argument;
                        // both should name the connected user.
                        callback.onSuccess(RongIMClient.getInstance().currentUserId)
                    }
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    logi("connect error - code:" + errorCode.value,"SamChat")
                    // 令牌错误时不回调失败
                    if (errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                        if (null != callback) {
                            callback.onFail(-4)
                        }
                    }
                }

                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {}
            })
    }

    /**
     * 断开链接不推送
     */
    fun outLogin() {
        IMCenter.getInstance().logout()
    }

    /**
     * 添加未读消息数变化的监听
     *
     * @param observer          未读消息数变化的监听
     * @param conversationTypes 指定监听会话类型的未读消息数，例如 Conversation.ConversationType.PRIVATE.
     */
    fun addUnReadMessageCountChangedObserver(
        observer: IUnReadMessageObserver?,
        conversationTypes: Array<ConversationType>?
    ) {
        // The SDK takes the types first and the observer second, the reverse of this method's
        // parameters.
        UnReadMessageManager.getInstance().addObserver(conversationTypes, observer)
    }

    /**
     * 清除未读消息数变化的监听
     *
     * @param observer 注册的未读消息数变化的监听
     */
    fun removeUnReadMessageCountChangedObserver(observer: IUnReadMessageObserver?) {
        UnReadMessageManager.getInstance().removeObserver(observer)
    }

    fun getCurrentId(): String {
        return RongIMClient.getInstance().currentUserId
    }



    fun setCatFilter() {
        RongConfigCenter.conversationListConfig()
            .setDataProcessor(object : DataProcessor<Conversation> {
                // Only conversations of these types are passed to this processor for the list.
                override fun supportedTypes(): Array<ConversationType> {
                    return arrayOf(
                        ConversationType.PRIVATE,
                        ConversationType.GROUP,
                        ConversationType.SYSTEM,
                        ConversationType.APP_PUBLIC_SERVICE,
                        ConversationType.PUBLIC_SERVICE
                    )
                }

                // Drops every conversation whose targetId equals CacheUtil.getVmUserId() and keeps
                // the rest in order. Example: 5 conversations with one match gives 4. With no
                // match the list is unchanged.
                override fun filtered(data: List<Conversation>): List<Conversation> {
                    val vmUserId: String = CacheUtil.getVmUserId()
                    val filter: MutableList<Conversation> = ArrayList()
                    for (bean in data) {
                        if (bean.targetId != vmUserId) {
                            filter.add(bean)
                        }
                    }
                    logi("原数组:" + data.size + "  过滤后:" + filter.size, "SamFilter")
                    return filter
                }

                // SYSTEM conversations are shown gathered into one list entry instead of one row
                // each.
                override fun isGathered(type: ConversationType): Boolean {
                    return type == ConversationType.SYSTEM
                }
            })
    }

    /**
     * initPush must run before RongIM.init so push settings are in place when the SDK starts.
     * initInfoProvider must run before initOnReceiveMessage, because the group handlers use
     * imInfoProvider.
     */
    fun init(app: Application) {
        initPush()
        RongIM.init(getAppContext(), "YOUR_RONGCLOUD_APP_KEY")
        initInfoProvider(app)
        initExtensionModules(app)
        initOnReceiveMessage(app)
        initConversation()
        setCatFilter()
        initInterceptor()
    }

//消息拦截的rongext拓展代码如下:

    private fun initInterceptor() {
        IMCenter.getInstance()
            .setMessageInterceptor(object : MessageInterceptor {
                override fun interceptOnSendMessage(message: Message): Boolean {
                    logi(message.toJson().toString(), "SamChat")

                    // 推送标题
                    // 推送内容：用于通知栏和push详情页面展示。
                    // 附加信息：开发者自定义的Json。
                    // ID：用于设置消息在通知栏的标识。
                    // 华为 importance：通知重要性。
                    // 小米 Channel：小米新消息的分类
                    // FCM Collapse Key：折叠消息。
                    // FCM Image：推送通知中的图片。
                    val sharedPreferences =
                        getAppContext().getSharedPreferences("push_config", Context.MODE_PRIVATE)
                    // These values are read from "push_config" on every send, so a change to that
                    // file applies to the next message without restarting. A missing key gives an
                    // empty string, false, or "NORMAL" for importance.
                    val id = sharedPreferences.getString("id", "")
                    val title = sharedPreferences.getString("title", "")
                    val content = sharedPreferences.getString("content", "")
                    val data = sharedPreferences.getString("data", "")
                    val hw = sharedPreferences.getString("hw", "")
                    val importance = sharedPreferences.getString("importance", "NORMAL")
                    val mi = sharedPreferences.getString("mi", "")
                    val oppo = sharedPreferences.getString("oppo", "")
                    val threadId = sharedPreferences.getString("threadId", "")
                    val apnsId = sharedPreferences.getString("apnsId", "")
                    val category = sharedPreferences.getString("category", "")
                    val richMediaUri = sharedPreferences.getString("richMediaUri", "")
                    val fcm = sharedPreferences.getString("fcm", "")
                    val imageUrl = sharedPreferences.getString("imageUrl", "")
                    val vivo = sharedPreferences.getBoolean("vivo", false)
                    val disableTitle = sharedPreferences.getBoolean("disableTitle", false)
                    val templateId = sharedPreferences.getString("templateId", "")
                    val forceDetail = sharedPreferences.getBoolean("forceDetail", false)
// AndroidConfig builder
                    val androidConfig = AndroidConfig.Builder()
                        .setNotificationId(id)
                        .setChannelIdHW(hw)
                        .setChannelIdMi(mi)
                        .setChannelIdOPPO(oppo)
                        .setTypeVivo(if (vivo) "1" else "0")
                        .setFcmCollapseKey(fcm)
                        .setFcmImageUrl(imageUrl)
                        .setImportanceHW(getImportance(importance))
                        .build()
// IOSConfig builder
                    val iosConfig = IOSConfig(threadId, apnsId, category, richMediaUri)
// MessagePushConfig builder
                    val builder = MessagePushConfig.Builder()
                        .setPushTitle(title)
                        .setPushContent(content)
                        .setPushData(data)
                        .setForceShowDetailContent(forceDetail)
                        .setDisablePushTitle(disableTitle)
                        .setTemplateId(templateId)
                        .setAndroidConfig(androidConfig)
                        .setIOSConfig(iosConfig)
                        .build()

                    // This replaces any push config the caller already set on the message, so
                    // per-message settings made before sending are lost.
                    message.messagePushConfig = builder

                    // MessageConfig 配置
                    val messageConfigPreferences =
                        getAppContext().getSharedPreferences("MessageConfig", Context.MODE_PRIVATE)
                    // Notification is shown unless the "MessageConfig" file holds
                    // disableNotification set to true.
                    val disableNotification =
                        messageConfigPreferences.getBoolean("disableNotification", false)

                    val messageConfig = MessageConfig.Builder()
                        .setDisableNotification(disableNotification)
                        .build()
                    message.messageConfig = (messageConfig)
                    // Returning false lets the SDK go on and send the message with the push and
                    // message configs set above. Returning true would stop the send.
                    return false
                }

                override fun interceptOnSentMessage(message: Message): Boolean {
                    return false
                }

                override fun interceptReceivedMessage(
                    message: Message,
                    left: Int,
                    hasPackage: Boolean,
                    offline: Boolean
                ): Boolean {
                    return false
                }
            })
    }

    /**
     * Only the exact, case-sensitive string "LOW" maps to LOW. Null, empty, "low" or any other
     * value gives NORMAL.
     */
    fun getImportance(hwImportance: String?): AndroidConfig.ImportanceHW {
        if (!TextUtils.isEmpty(hwImportance)) {
            if (TextUtils.equals(hwImportance, "LOW")) {
                return AndroidConfig.ImportanceHW.LOW
            }
        }
        return AndroidConfig.ImportanceHW.NORMAL
    }

    private fun initInfoProvider(context: Context) {
        imInfoProvider = IMInfoProvider()
        imInfoProvider.init(context)
    }

    /*
     * 初始化推送
     */
    private fun initPush() {
        val builder = PushConfig.Builder()
            .enableFCM(false)
            .enableHWPush(true) // 设置启动华为推送
            .enableMiPush(
                "YOUR_MI_APP_ID",
                "YOUR_MI_APP_KEY"
            ) // 设置启动小米推送
            .enableMeiZuPush(
                "YOUR_MEIZU_APP_ID",
                "YOUR_MEIZU_APP_KEY"
            ) //设置启动魅族推送
            .enableVivoPush(true) // 设置启动VIVO推送
            .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET") // 设置启动OPPO推送
            .build()
        RongPushClient.setPushConfig(builder)
    }

    /**
     * 更新会话界面的用户信息
     */
    fun updateUserInfoCache(userId: String?, userName: String, portraitUri: Uri) {
        //防止要传进去的参数与数据库里和缓存的一样，直接走
        val userInfo: UserInfo? = RongUserInfoManager.getInstance().getUserInfo(userId)
        if (userInfo == null) {
            var info = UserInfo(userId, userName, portraitUri)
            RongUserInfoManager.getInstance().refreshUserInfoCache(info)
        } else {
            //防止要传进去的参数与数据库里和缓存的一样，直接走
            if (userInfo.name != userName || userInfo.portraitUri == null || userInfo.portraitUri != portraitUri) {
                var info = UserInfo(userId, userName, portraitUri)
                RongUserInfoManager.getInstance().refreshUserInfoCache(info)
            }
        }
    }

    /**
     * 更新会话界面的群组信息
     */
    fun updateGroupInfoCache(groupId: String?, groupName: String, portraitUri: Uri) {
        // Same rule as updateUserInfoCache: write when missing, rewrite only when name or portrait
        // changed or the cached portrait is null.
        val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(groupId)
        if (groupInfo == null) {
            val info = Group(groupId, groupName, portraitUri)
            RongUserInfoManager.getInstance().refreshGroupInfoCache(info)
        } else {
            //防止要传进去的参数与数据库里和缓存的一样，直接走
            if (groupInfo.name != groupName || groupInfo.portraitUri == null || groupInfo.portraitUri != portraitUri) {
                val info = Group(groupId, groupName, portraitUri)
                RongUserInfoManager.getInstance().refreshGroupInfoCache(info)
            }
        }
    }

    /**
     * 加入自定义的扩展配置和小视频拓展
     *
     * @param context
     */
    private fun initExtensionModules(context: Context) {
        RongExtensionManager.getInstance().setExtensionConfig(MyyExtensionConfig())

        val contactModule: IExtensionModule = SightExtensionModule() // 小视频功能拓展
        RongExtensionManager.getInstance().registerExtensionModule(contactModule)
    }

    /*
     * 初始化收到消息通知
     */
    private fun initOnReceiveMessage(context: Context) {
        IMCenter.getInstance()
            .addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(
                    message: Message,
                    left: Int,
                    hasPackage: Boolean,
                    isOffline: Boolean
                ): Boolean {
                    val content: MessageContent? = message.content
                    val targetId = message.targetId
                    // Contact notifications return here and never reach the group handling below.
                    if (content is ContactNotificationMessage) {
                        if (content.operation != "Request" && content.operation == "AcceptResponse") {
                            content.sourceUserId
                        }
                        return true
                    }
                    if (content is GroupNotificationMessage) {
                        // Any exception while handling a group notification is printed and
                        // swallowed, so the listener still returns true.
                        try {
                            val userId: String = RongIMClient.getInstance().currentUserId

                            var bean: GroupNotificationMessageData? = null
                            // If content.data is not valid JSON, bean stays null. Then "Kicked"
                            // falls through to a plain group refresh and "Rename" does nothing.
                            try {
                                bean = Gson().fromJson<GroupNotificationMessageData>(
                                    content.data,
                                    GroupNotificationMessageData::class.java
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }

                            if (content.operation == "Create") {
                                imInfoProvider.updateGroupInfo(targetId)
                            } else if (content.operation == "Dismiss") {
                                //解散
                                clearConversationAndMessage(
                                    targetId,
                                    ConversationType.GROUP
                                )
                                imInfoProvider.deleteGroupInfoInDb(targetId)
                            } else if (content.operation == "Kicked") {
                                // Local data is cleared only when the current user is among the
                                // kicked ids. Otherwise another member left, so only the group
                                // info is refreshed.
                                var isKicked = false
                                if (null != bean) {
                                    val ids: List<String?>? = bean.targetUserIds
                                    if (null != ids && ids.contains(userId)) {
                                        isKicked = true
                                        clearConversationAndMessage(
                                            targetId,
                                            ConversationType.GROUP
                                        )
                                        imInfoProvider.deleteGroupInfoInDb(targetId)
                                    }
                                }
                                if (!isKicked) {
                                    imInfoProvider.updateGroupInfo(targetId)
                                }
                            } else if (content.operation == "Add") {
                                imInfoProvider.updateGroupInfo(targetId)
                            } else if (content.operation == "Quit") {
                                // Quitting clears local data only when the current user is the one
                                // who quit. Anyone else quitting just refreshes the group.
                                if (userId == content.operatorUserId) {
                                    clearConversationAndMessage(
                                        targetId,
                                        ConversationType.GROUP
                                    )
                                    imInfoProvider.deleteGroupInfoInDb(targetId)
                                } else {
                                    imInfoProvider.updateGroupInfo(targetId)
                                }
                            } else if (content.operation == "Rename") {
                                //群昵称修改
                                if (null != bean) {
                                    val groupName: String? = bean.targetGroupName
                                    imInfoProvider.updateGroupNameInDb(targetId, groupName)
                                }
                            } else if (content.operation == "Transfer") {
                                //转让群主
                                imInfoProvider.updateGroupInfo(targetId)
                            } else if (content.operation == "SetManager") {
                                imInfoProvider.updateGroupInfo(targetId)
                            } else if (content.operation == "RemoveManager") {
                                imInfoProvider.updateGroupInfo(targetId)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    // True is returned for every message, whether or not it was handled above.
                    return true
                }
            })
    }

    /**
     * Three steps run in a chain: fetch the conversation, clear its history, then remove it. Each
     * step starts only when the previous one succeeds. Any error stops the chain with no report to
     * the caller.
     */
    fun clearConversationAndMessage(
        targetId: String?,
        conversationType: ConversationType?
    ) {
        RongIMClient.getInstance()
            .getConversation(conversationType, targetId, object : RongIMClient.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    // The 0 and false are the SDK's cutoff time and remote-clear arguments.
                    IMCenter.getInstance().cleanHistoryMessages(conversationType, targetId, 0, false, object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {
                            IMCenter.getInstance().removeConversation(
                                conversationType,
                                targetId,
                                object : RongIMClient.ResultCallback<Boolean?>() {
                                    override fun onSuccess(aBoolean: Boolean?) {}
                                    override fun onError(errorCode: RongIMClient.ErrorCode) {}
                                })
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {}
                    })
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
    }

    private fun initConversation() {
        RongConfigCenter.conversationConfig()
            .setConversationClickListener(object : ConversationClickListener {
                override fun onUserPortraitClick(
                    context: Context,
                    conversationType: ConversationType,
                    user: UserInfo,
                    targetId: String
                ): Boolean {
                    // Tapping one's own portrait posts a dialog event instead of opening the user
                    // detail screen.
                    if (user.userId.equals(CacheUtil.getUserId())) {
                        eventViewModel.evenEval.setValue(
                            EventBean(
                                eventViewModel.EVENT_SHOW_DIALOG_USER_DETAIL,
                                ""
                            )
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString("targetId", user.userId)
                        val it = Intent(getAppContext(), SingleUserDetailActivity::class.java)
                        it.putExtras(bundle)
                        // Needed when the click context is not an Activity; without it
                        // startActivity would fail from such a context.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    }
                    // True consumes the portrait click, so the SDK's default action does not run.
                    return true
                }

                override fun onUserPortraitLongClick(
                    context: Context,
                    conversationType: ConversationType,
                    user: UserInfo,
                    targetId: String
                ): Boolean {
                    // False leaves the SDK's default handling in place for this and the other
                    // click callbacks below.
                    return false
                }

                override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
                    return false
                }

                override fun onMessageLinkClick(
                    context: Context,
                    link: String,
                    message: Message
                ): Boolean {
                    return false
                }

                override fun onMessageLongClick(
                    context: Context,
                    view: View,
                    message: Message
                ): Boolean {
                    return false
                }

                override fun onReadReceiptStateClick(context: Context, message: Message): Boolean {
                    return false
                }
            })
    }
}
