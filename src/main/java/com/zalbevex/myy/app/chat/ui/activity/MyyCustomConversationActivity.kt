/*
 * Extends the Rong conversation screen for private and group chats. It reads an isShowHistory flag
 * from the intent, loads group or user data through view models, and shows or hides the input,
 * notice and title-bar controls in setWidget. Observers set up in createObs write shared state
 * (isEnableSend, userType and an owner map) and call setWidget again, so the screen follows each
 * server reply. The location, album and camera buttons check runtime permissions first; the
 * permission and activity-result callbacks then match request-code fields to open pickers and send
 * location, image or video messages. A global message interceptor is installed in onCreate and
 * cleared in onDestroy.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.zalbevex.myy.R
import com.zalbevex.myy.app.chat.provioder.data.CustomHouseInviteMessage
import com.zalbevex.myy.app.chat.provioder.data.CustomRewardMessage
import com.zalbevex.myy.app.ext.showImageGalleryOrCamera
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ext.toast
import com.zalbevex.myy.app.ui.activity.RewardDetailActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.RewardDetailBean
import com.zalbevex.myy.data.model.bean.UserInfo
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.tempAllCustomVarData
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.viewmodel.request.RequestGroupChangeViewModel
import com.zalbevex.myy.viewmodel.request.RequestWishViewModel
import com.zalbevex.myy.widget.dialog.CenterColorBtnTipDialog
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.GsonUtils
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.feature.location.AMapLocationActivity2D
import io.rong.imkit.feature.location.LocationManager
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.HashMap

/**
 * Conversation activity that also receives media-picker results, since it implements
 * OnResultCallbackListener<LocalMedia>.
 */
class MyyCustomConversationActivity : RongConversationActivity(), OnResultCallbackListener<LocalMedia> {
    private val imViewModel by viewModels<ImViewModel>()
    private val noticeStatus by viewModels<RequestGroupChangeViewModel>()
    internal val mWishViewModel by viewModels<RequestWishViewModel>()

    /**
     * A value of 1 puts the screen in read-only history mode; a missing extra or missing extras
     * bundle leaves it at 0.
     */
    private var isShowHistory = 0

    /**
     * These request codes are overwritten by the button handlers (700, 956, 1212) before each
     * permission request, and both result callbacks compare against the current field values.
     */
    private var mRequestAlbumCode = 100
    private var mRequestCameraCode = 200
    private var mRequestLocalCode = 300
    /**
     * For groups, getData clears this during onCreate, because userType is still -1 there; private
     * chats keep it true, so onResume never refetches notices for them.
     */
    private var isFirstLoad = true
    /**
     * Stays -1 until the member-list observer finds the current user.
     */
    private var userType = -1 //0普通成员、1群主
    /**
     * Starts true; group chats set it false in getData until inviteCheck or inviteOperate reports
     * otherwise.
     */
    private var isEnableSend = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.run {
            isShowHistory = extras?.getInt("isShowHistory") ?: 0
        }

        initStatusBar(R.color.colorWhite)
        // Installs the process-wide interceptor; onDestroy removes it.
        initSendCallBack()
        // Observers are attached before getData issues the first requests.
        createObs()
        mTitleBar.leftView.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_back_black), null, null, null
        )

        // At this point isEnableSend still holds its default true; for groups, getData calls
        // setWidget again right away with false.
        setWidget()
        // In a group, userType may still be -1 if the member list has not arrived when the icon is
        // tapped.
        mTitleBar.setOnRightIconClickListener {
            if(mConversationType == Conversation.ConversationType.GROUP){
                val bundle = Bundle()
                bundle.putInt("userType", userType)
                bundle.putString("targetId", mTargetId)
                startAct(this,GroupDetailActivity::class.java,bundle)
            }else{
                val bundle = Bundle()
                bundle.putString("targetId", mTargetId)
                startAct(this,SingleUserDetailActivity::class.java,bundle)
            }
        }
        getData()
        // The location code is set before both the permission request and startActivityForResult,
        // so one value serves both callbacks.
        findViewById<View>(R.id.ivBtnSendLocation)?.clickNoRepeat {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE
            )

            mRequestLocalCode = 1212
            if (PermissionCheckUtil.checkPermissions(this, permissions)) {
                openLocalGet()
            } else {
                PermissionCheckUtil.requestPermissions(this, permissions, mRequestLocalCode)
            }
        }
        // The album and camera buttons ask for the same three permissions but set different codes,
        // so onRequestPermissionsResult can tell them apart.
        findViewById<View?>(R.id.ivBtnSendAlbum)?.clickNoRepeat {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )

            mRequestAlbumCode = 700
            if (PermissionCheckUtil.checkPermissions(this.applicationContext, permissions)) {
                openAlbumSelector(SelectMimeType.ofAll())
            } else {
                PermissionCheckUtil.requestPermissions(this, permissions, mRequestAlbumCode)
            }
        }

        findViewById<View>(R.id.ivBtnSendCamera)?.clickNoRepeat {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )

            mRequestCameraCode = 956
            if (PermissionCheckUtil.checkPermissions(this.applicationContext, permissions)) {
                openCamera(SelectMimeType.ofAll())
            } else {
                PermissionCheckUtil.requestPermissions(this, permissions, mRequestCameraCode)
            }
        }
    }

    /**
     * 根据传递过来的参数控制不同功能是否可用
     */
    fun setWidget(){
        // post defers the changes until the fragment view has processed its pending work; with no
        // fragment view, nothing changes.
        if (mConversationFragment != null && mConversationFragment.view != null) {
            mConversationFragment.view?.let {
                it.post {
                    // History mode hides the bottom area, the extension, the notice and the detail
                    // button whatever isEnableSend holds.
                    if(isShowHistory==1){
                        findViewById<View>(R.id.ivBottom).gone()
                        findViewById<View>(R.id.rc_extension).gone()
                        findViewById<View>(R.id.rc_notification_container)?.gone() //公告
                        findViewById<View>(R.id.ivBottom)?.gone()
                        mTitleBar.rightView.visibility = View.GONE //不展示顶部右边详情按钮
                    }else{
                        // Otherwise each control is visible only while isEnableSend is true, so
                        // one flag gates the whole input area.
                        findViewById<View>(R.id.ivBottom).visibleOrGone(isEnableSend)   //单聊、群聊可用
                        findViewById<View>(R.id.rc_extension).visibleOrGone(isEnableSend)
                        findViewById<View>(R.id.rc_notification_container).visibleOrGone(isEnableSend) //公告
                        findViewById<View>(R.id.ivBottom).visibleOrGone(isEnableSend)
                        mTitleBar.rightView.visibleOrGone(isEnableSend) //控制顶部右边详情按钮
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //从聊天界面返回 第一次不会执行
        if(!isFirstLoad && userType!=1){
            noticeStatus.getGroupNewNotice(mTargetId)
        }
    }

    override fun onDestroy() {
        // The interceptor lives on the IMCenter singleton, so it is cleared before teardown;
        // otherwise it would keep calling into this activity's view model.
        IMCenter.getInstance().setMessageInterceptor(null)
        super.onDestroy()
    }

    private fun getData(){
        if(mConversationType==Conversation.ConversationType.GROUP){ //群聊
            // Sending stays hidden until the inviteStatus observer reads the invite check result.
            isEnableSend = false
            setWidget()
            imViewModel.getGroupInfo(mTargetId) //群详情
            imViewModel.getChatRoomMemberList(mTargetId) //群成员
            // userType is -1 when this runs from onCreate, so this branch always runs on first
            // load.
            if(userType!=1){
                noticeStatus.getGroupNewNotice(mTargetId)
                isFirstLoad = false
            }
            mWishViewModel.inviteCheck(mTargetId)

            //群聊 群资料改变
            RongUserInfoManager.getInstance().allGroupsLiveData.observe(this) {
                it.forEach { item ->
                    if(item.id==mTargetId){
                        setTitle()
                        return@observe
                    }
                }
            }

            //群聊 允许发送文字消息
            mConversationFragment.inputPanel?.setEnable(true)
        }else if(mConversationType==Conversation.ConversationType.PRIVATE){ //单聊
            // Requests both the current user's and the peer's profile.
            imViewModel.getUserInfo(CacheUtil.userId)
            imViewModel.getUserInfo(mTargetId)

            //单聊 用户资料改变
            RongUserInfoManager.getInstance().allUsersLiveData.observe(this) { it ->
                it.forEach { item ->
                    if(item.id==mTargetId){
                        setTitle()
                        return@observe
                    }
                }
            }
        }
    }

    private fun createObs(){
        // Failed loads leave isEnableSend unchanged. On success, a "valid" entry equal to "1"
        // enables sending, and any other value or a missing key disables it; for example
        // {"valid":"0"} hides the input controls.
        mWishViewModel.inviteStatus.observe(this){ loadState ->
            if(loadState.isSuccess){
                loadState.data?.run {
                    val value = get("valid")
                    value?.let {
                        isEnableSend = value == "1"
                    } ?: let {
                        isEnableSend = false
                    }

                    //重新赋值之后 重写显示按钮
                    setWidget()
                }
            }
        }

        // A shared event stream; each branch below acts only for its event name, and the first two
        // also depend on the conversation type.
        eventViewModel.evenEval.observe(this) {
            //单聊 成为合伙人
            if(it.evalStr==eventViewModel.EVENT_HOUSE_PARTNER){
                // A string template turns a null evalContent into "null", not an empty string.
                val inviteId = "${it.evalContent}"
                if(mConversationType==Conversation.ConversationType.PRIVATE){
                    XPopup.Builder(appContext)
                        .asCustom(
                            CenterColorBtnTipDialog(
                                this,
                                "提示",
                                "你将成为对方猫屋的合伙人，可处理万事屋收到的心愿。\n同时开放猫屋联谊功能，与好友一起找其他猫屋认识新的朋友吧~",
                                "同意",
                                "拒绝",
                                { pos ->
                                    mWishViewModel.partnerOperate(inviteId,if(pos==0)"1" else "0")
                                })
                        )
                        .show()
                }
            }

            //群聊 同意猫屋联谊
            if(it.evalStr==eventViewModel.EVENT_HOUSE_INVITE){
                // The cast runs before the conversation-type check, so this event must always
                // carry a CustomHouseInviteMessage, even in a private chat.
                val providerHouseInviteMessage = it.evalContent as CustomHouseInviteMessage
                if(mConversationType==Conversation.ConversationType.GROUP){
                    XPopup.Builder(appContext)
                        .asCustom(
                            CenterColorBtnTipDialog(
                                this,
                                "提示",
                                "对方发起了猫屋联谊申请，同意联谊后该群聊内的所有成员即可发送新消息，拒绝后该群组将直接解散并删除。",
                                "同意",
                                "拒绝",
                                { pos ->
                                    when (pos) {
                                        // Position 0 calls inviteOperate with its default second
                                        // argument and 1 passes "reject"; any other position does
                                        // nothing; a null invite_id throws.
                                        0 -> {
                                            //同意
                                            mWishViewModel.inviteOperate(providerHouseInviteMessage.invite_id!!)
                                        }
                                        1 -> {
                                            //拒绝
                                            mWishViewModel.inviteOperate(providerHouseInviteMessage.invite_id!!, "reject")
                                        }
                                    }
                                })
                        )
                        .show()
                }
            }

            //点击猫币详情
            if(it.evalStr==eventViewModel.EVENT_CLICK_COIN_ITEM){ //点击的是赠送
                // Both contents are cast before use, and the lookup uses the conversation target
                // of the tapped message.
                val rewardMessage = it.evalContent as CustomRewardMessage
                val uiMessage = it.evalContentOther as UiMessage
                val infos = RongUserInfoManager.getInstance().getUserInfo(uiMessage.targetId)
                // If Rong's cache has no profile for that id, the tap does nothing.
                if(infos!=null){
                    val info = UserInfo()
                    info.nickname = infos.name
                    info.avatar = "${infos.portraitUri}"
                    info.user_id = infos.userId

                    val rewardDetailBean = RewardDetailBean(rewardMessage.product,rewardMessage.note,info)
                    val bundle = Bundle()
                    bundle.putString(eventViewModel.INTENT_CHANGE_VALUE,GsonUtils.toJson(rewardDetailBean))
                    // The hint is "0" when the current user sent the reward message, otherwise
                    // "1".
                    bundle.putString(eventViewModel.INTENT_CHANGE_HINT,if(uiMessage?.senderUserId==CacheUtil.userId) "0" else "1")
                    startAct(this,RewardDetailActivity::class.java,bundle)
                }
            }
        }

        //回复猫屋联谊
        mWishViewModel.inviteOperateStatus.observe(this){ loadState ->
            if(loadState.isSuccess){
                // Only a customExcStr equal to "reject" disables sending; any other value,
                // including null, enables it.
                isEnableSend = loadState.customExcStr!="reject"
                setWidget()
            }else{
                toast("${loadState.errorMsg}")
            }
        }

        //回复合伙人
        mWishViewModel.partnerOperateStatus.observe(this){ loadState ->
            if(!loadState.isSuccess){
                toast("${loadState.errorMsg}")
            }
        }

        //获取群成员身份
        imViewModel.groupMemberList.observe(this){ loadState ->
            if(loadState.isSuccess){
                val userId = CacheUtil.userId
                val map = HashMap<String,String>()

                loadState.data?.run {
                    for(item in this){
                        if(item.identity=="owner"){
                            map.put(mTargetId,"${item.user_id}")
                        }

                        if(item.identity=="owner" && item.user_id==userId){ //群主
                            userType = 1
                        }else if(item.user_id==userId){
                            userType = 0
                        }
                    }
                }

                // Stores the role under the user id as a string, so a user who was never matched
                // is stored as "-1".
                tempAllCustomVarData.put("$userId","$userType")
                // The owner map is handed to the fragment, which refreshes all messages.
                mConversationFragment.refreshAllMessage(map)
            }
        }

        //关闭页面
        eventViewModel.changePageStatus.observe(this) {
            // Only the exact string "closeChat" closes the screen; finish is posted to the UI
            // thread.
            if (it == "closeChat") {
                runOnUiThread {
                    finish()
                }
            }
        }

        imViewModel.userInfoStatus.observe(this){ }
    }

    /**
     * Picks the 2D map activity or AMapLocationActivity by map mode; the result returns to
     * onActivityResult under mRequestLocalCode.
     */
    private fun openLocalGet() {
        val intent: Intent
        if (LocationManager.getInstance().mapMode == LocationManager.MapMode.Map_2D) {
            intent = Intent(applicationContext, AMapLocationActivity2D::class.java)
        } else {
            intent = Intent(applicationContext, AMapLocationActivity::class.java)
        }
        // The conversation target id travels under the "cat_id" key.
        intent.putExtra("cat_id", mTargetId)
        startActivityForResult(intent, mRequestLocalCode)
    }

    /**
     * 打开照相机
     * @param chooseMode 获取类型
     * @param isSingleModel 是否单选
     * @param isCopy 是否copy
     */
    fun openCamera(
        chooseMode: Int = SelectMimeType.ofImage(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = true, //是否自能自定义显示照相机按钮
        isCustomCamera: Boolean = true, //是否自能自定义代码【是否拍视频/拍照】 全是false时 默认拍照
        circleDimmedLayer: Boolean = false, //图片 是否圆形裁剪
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 120,
        ratioX: Float = 1f,
        ratioY: Float = 1f,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false,
    ) {
        // All options are forwarded by position with a leading 1, where openAlbumSelector passes
        // 0. The activity fills the last two arguments; as an OnResultCallbackListener it can
        // receive the picks in onResult.
        showImageGalleryOrCamera(
            1,chooseMode,isSingleModel,isCopy,isShowCamera,isCustomCamera,
            circleDimmedLayer,maxSelectNum,videoMaxSecond, ratioX, ratioY, isOriginalControl, previewImage,previewVideo,
            this,this,
        )
    }

    /**
     * @param chooseMode 获取类型
     * @param isSingleModel 是否单选
     * @param isCopy 是否copy
     */
    fun openAlbumSelector(
        chooseMode: Int = SelectMimeType.ofVideo(),
        isSingleModel: Boolean = false,
        isCopy: Boolean = false,
        isShowCamera: Boolean = false, //是否自能自定义显示照相机按钮
        isCustomCamera: Boolean = true, //是否自能自定义代码【是否拍视频/拍照】
        circleDimmedLayer: Boolean = false, //图片 是否圆形裁剪
        maxSelectNum: Int = 9,
        videoMaxSecond: Int = 120,
        ratioX: Float = 1f,
        ratioY: Float = 1f,
        isOriginalControl: Boolean = false,
        previewImage: Boolean = false,
        previewVideo: Boolean = false,
    ) {
        // The default chooseMode is ofVideo, but both callers in this activity pass ofAll.
        showImageGalleryOrCamera(
            0,chooseMode,isSingleModel,isCopy,isShowCamera,isCustomCamera,
            circleDimmedLayer,maxSelectNum,videoMaxSecond, ratioX, ratioY, isOriginalControl, previewImage,previewVideo,
            this,this,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored; only the location request code
        // is handled.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return
            }

            if (requestCode == mRequestLocalCode) {
                // Missing coordinates default to 0.0.
                val locationMessage = LocationMessage.obtain(
                    data.getDoubleExtra("lat", 0.0),
                    data.getDoubleExtra("lng", 0.0),
                    data.getStringExtra("poi"),
                    Uri.parse(data.getStringExtra("thumb"))
                )
                val message =
                    Message.obtain(mTargetId, mConversationType, locationMessage)
                val userInfo =
                    RongUserInfoManager.getInstance()
                        .getUserInfo(RongIMClient.getInstance().currentUserId)
                // Push text uses the sender's cached name, or just the suffix when no profile is
                // cached.
                val name = ((if (userInfo == null) "" else userInfo.name) + " 发送了一条定位消息")
                // Sent with no push data and no callback, so send failures are not reported here.
                IMCenter.getInstance().sendMessage(
                    message, name, null,
                    null as IRongCallback.ISendMessageCallback?
                )
                // The typing status is sent only in private chats, tagged with the location
                // message type.
                if (mConversationType === Conversation.ConversationType.PRIVATE) {
                    RongIMClient.getInstance()
                        .sendTypingStatus(mConversationType, mTargetId, "RC:LBSMsg")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Success is judged by checking the permissions again, not by reading grantResults.
        if (PermissionCheckUtil.checkPermissions(
                applicationContext,
                permissions
            )
        ) {
            // A request code of -1 is ignored even when the permissions are granted.
            if (requestCode == -1) {
                return
            }

            // Example: the album button sets 700; after a grant, requestCode 700 equals
            // mRequestAlbumCode and the album picker opens.
            if (requestCode == mRequestAlbumCode) {
                openAlbumSelector(SelectMimeType.ofAll())
            } else if (requestCode == mRequestCameraCode) {
                openCamera(SelectMimeType.ofAll())
            } else if (requestCode == this.mRequestLocalCode) {
                openLocalGet()
            }
        } else {
            // A denial shows Rong's standard failure alert built from the permissions and their
            // grant results.
            PermissionCheckUtil.showRequestPermissionFailedAlter(
                this,
                permissions,
                grantResults
            )
        }
    }

    /**
     * 监听发送消息
     */
    private fun initSendCallBack(){
        // Each hook returns false, so no message is blocked; the only side effect is in
        // interceptOnSentMessage.
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor{
            override fun interceptOnSendMessage(message: Message?): Boolean {
                return false
            }

            override fun interceptOnSentMessage(message: Message?): Boolean {
                message?.run {
                    if(conversationType == Conversation.ConversationType.PRIVATE){
                        // Key format is "<currentUserId>_<peerId>", so each peer is tracked per
                        // logged-in user.
                        val s = CacheUtil.userId + "_" + targetId
                        // When the cached value for this key is the empty string, the peer id is
                        // stored and sendRecordAdd fires; later sends to that peer find the stored
                        // value and skip the request.
                        if(CacheUtil.getKeyForValue(s) == ""){
                            CacheUtil.setKeyForValue(s,"$targetId")
                            imViewModel.sendRecordAdd(targetId)
                        }
                    }
                }
                return false
            }

            override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                return false
            }
        })
    }

    /**
     * A cancelled pick sends nothing.
     */
    override fun onCancel() {
    }

    /**
     * * 外部图片特殊处理
     */
    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        // 若不使用RongConversationFragment对Activity进行布局，则需要对输入面板的图片，位置等选择结果进行处理
        if (selectList != null && selectList.size > 0) {
            // The original-quality flag of the first item applies to every image in the batch.
            val isOriginal = selectList[0].isOriginal
            for (localMedia in selectList) {
                val mimeType = localMedia.mimeType
                // Images are sent one by one through SendImageManager after conversion to Rong's
                // LocalMedia; items that are neither image nor video are skipped.
                if (mimeType.startsWith("image")) {
                    val rongLocalMedia = io.rong.imkit.picture.entity.LocalMedia(
                        localMedia.path,
                        localMedia.duration,
                        localMedia.chooseModel,
                        localMedia.mimeType,
                        localMedia.width,
                        localMedia.height,
                        localMedia.size
                    )
                    SendImageManager.getInstance()
                        .sendImage(mConversationType, mTargetId, rongLocalMedia, isOriginal)
                    if (mConversationType === Conversation.ConversationType.PRIVATE) {
                        RongIMClient.getInstance()
                            .sendTypingStatus(mConversationType, mTargetId, "RC:ImgMsg")
                    }
                } else if (mimeType.startsWith("video")) {
                    var uri = Uri.parse(localMedia.path)
                    if (TextUtils.isEmpty(uri.getScheme())) {
                        uri = Uri.parse("file://" + localMedia.path)
                    }
                    SendMediaManager.getInstance()
                        .sendMedia(
                            IMCenter.getInstance().getContext(),
                            mConversationType,
                            mTargetId,
                            uri,
                            localMedia.duration
                        )
                    // Private chats also get a typing status tagged with the sight message type.
                    if (mConversationType === Conversation.ConversationType.PRIVATE) {
                        RongIMClient.getInstance()
                            .sendTypingStatus(mConversationType, mTargetId, "RC:SightMsg")
                    }
                }
            }
        }
    }
}
