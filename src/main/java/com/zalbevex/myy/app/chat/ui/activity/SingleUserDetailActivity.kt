/*
 * Settings screen for a private one-to-one chat, identified by the targetId passed in the intent
 * extras. On each resume it rebinds the conversation settings view model to that id and asks the
 * IM and user request view models for the peer's profile and block state. Observers registered in
 * createObserver copy those results into flags on the page view model, which the layout reads
 * through vm. The click handlers toggle the pin, mute and block flags and open other screens with
 * bundles that carry targetId. createObserver reads conversationSettingViewModel, so getIntentData
 * must already have run with extras present, or the lateinit access throws.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.databinding.ActivitySingleUserDetailBinding
import com.zalbevex.myy.viewmodel.page.SingleUserDetailStatusViewModel
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.conversation.ConversationSettingViewModel
import io.rong.imkit.model.OperationResult
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation

class SingleUserDetailActivity : BaseActivity<SingleUserDetailStatusViewModel, ActivitySingleUserDetailBinding>() {

    /**
     * Supplies userInfoStatus, which drives the profile header and also gates the profile and
     * remark clicks.
     */
    private val imViewModel: ImViewModel by viewModels()

    private val userModel: RequestUserViewModel by viewModels()

    //会话ID
    private var targetId: String = ""

    /**
     * Assigned only inside getIntentData when the intent has extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var conversationSettingViewModel: ConversationSettingViewModel


    override fun layoutId(): Int = R.layout.activity_single_user_detail

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolBar)
        //处理返回
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "聊天设置"

        mDatabind.vm = mViewModel

        getIntentData()

        initListener()

    }

    private fun getIntentData() {
        intent?.extras?.apply {
            // A missing key yields the empty string, which then flows unchanged into the factory
            // and both requests.
            targetId = getString("targetId", "")
            // With the activity as owner, the provider hands back the instance it already stored,
            // so the factory and the targetId given here only take effect on the first call.
            conversationSettingViewModel =
                ViewModelProviders.of(this@SingleUserDetailActivity, ConversationSettingViewModel.Factory(
                    application,
                    Conversation.ConversationType.PRIVATE,
                    targetId
                )).get(ConversationSettingViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs again on every resume; after the first call this just returns the cached settings
        // view model.
        getIntentData()

        getData()
    }

    private fun getData() {
        // The overlay is cleared only by the userInfoStatus observer, so the block-status request
        // has no effect on it.
        loadSirLoading()

        imViewModel.getUserInfo(targetId)

        userModel.checkBlackById(targetId)
    }

    private fun initListener() {

        //查看好友信息
        mDatabind.layoutUserInfo.clickNoRepeat {
            // Navigates only after a profile result has arrived, whether it succeeded or failed;
            // before that, taps are ignored.
            imViewModel.userInfoStatus.value?.let {
                jumpUserCenter(this@SingleUserDetailActivity, targetId)
            }
        }

        //修改备注
        mDatabind.tvRemark.clickNoRepeat {
            imViewModel.userInfoStatus.value?.let {
                if (it.data == null) {
                    return@clickNoRepeat
                }

                // oldName carries the current remark; isRemark is added below whenever the remark
                // differs from the empty string.
                var bundle = Bundle().apply {
                    this.putString("oldName", it.data!!.remark)
                    this.putInt("changeType", 1)
                    this.putString("targetId", targetId)
                    this.putInt("userType", 1)
                }
                if (it.data!!.remark != "") {
                    bundle.putBoolean("isRemark", true)
                }
                startAct(this@SingleUserDetailActivity, GroupNameActivity::class.java, bundle)
            }

        }

        //视频/图片
        mDatabind.tvChatImageOrVideo.clickNoRepeat {
            var bundle = Bundle().apply {
                this.putString("targetId", targetId)
                this.putInt("userType", 1)
            }
            startAct(this@SingleUserDetailActivity, FileLoaderActivity::class.java, bundle)
        }

        //聊天置顶
        mDatabind.ivConversationTop.clickNoRepeat {
            //置顶->点击取消置顶；未置顶->点击置顶
            val setChecked = !mViewModel.isTop.get()
            // The new value comes from the bound flag; isTop itself changes only when the
            // topStatus observer fires.
            conversationSettingViewModel.setConversationTop(setChecked, false)
        }

        //拉黑
        mDatabind.ivAddBlackList.clickNoRepeat {
            //拉黑->点击取消拉黑；未拉黑->点击拉黑
            val status = mViewModel.isAddInBlackList.get()
            //拉黑状态，1，是，0否
            var addOrRemove = if (status) 1 else 0
            // The flag maps to 1 when it is currently set and to 0 otherwise; isAddInBlackList is
            // updated only by the addOrRemoveBlackList observer.
            userModel.addOrRemoveUserBlack(addOrRemove, targetId)

        }

        //消息免打扰
        mDatabind.ivMessageNotDisturb.clickNoRepeat {
            //免打扰->点击去除免打扰；未免打扰->点击免打扰
            val notDisturb = !mViewModel.isMessageNotDisturb.get()
            // Example: when not muted, notDisturb becomes true and DO_NOT_DISTURB is sent; the
            // flag follows later through the notificationStatus observer.
            val status = if (notDisturb) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            else Conversation.ConversationNotificationStatus.NOTIFY
            conversationSettingViewModel.setNotificationStatus(status)
        }

        //清空聊天记录
        mDatabind.tvClearConversation.clickNoRepeat {
            // The dialog is destroyed on dismiss, and messages are cleared only from its action
            // callback.
            XPopup.Builder(applicationContext)
                .isDestroyOnDismiss(true)
                .asCustom(
                    BottomTipDialog(
                        this@SingleUserDetailActivity,
                        "清空聊天记录",
                        action = {
                            conversationSettingViewModel.clearMessages(0, false)
                        }
                    )
                )
                .show()
        }

        //聊天记录搜索
        mDatabind.tvChatHistory.clickNoRepeat {
            var bundle = Bundle().apply {
                this.putString("targetId", targetId)
                this.putInt("type", 1)
            }
            startAct(this@SingleUserDetailActivity, SearchHistoryMessageActivity::class.java, bundle)
        }
    }


    override fun createObserver() {
        super.createObserver()

        //验证黑名单状态
        userModel.checkBlackStatus.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Unchecked cast of the response body; a null body leaves the current flag
                // untouched.
                val jsonData = resultState.data as Map<*, *>?
                if (jsonData != null) {
                    // Example: "is_blacker" of 1 gives true, and 0 or 2 give false; an absent key
                    // becomes "null", and toInt throws NumberFormatException.
                    val isBlack = jsonData.get("is_blacker").toString().toInt()
                    //不为空的情况
                    mViewModel.isAddInBlackList.set(isBlack == 1)
                }
            }
        })

        //拉黑操作
        userModel.addOrRemoveBlackList.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // Example: a customExc of 0 marks the user as blocked; any other code, such as 1,
                // clears the flag.
                when (resultState.customExc) {
                    0 -> {
                        mViewModel.isAddInBlackList.set(true)
                    }
                    else -> {
                        mViewModel.isAddInBlackList.set(false)
                    }
                }
            } else {
                // On failure the flag is left as it was and only the error text is shown.
                toast(resultState.errorMsg.toString())
            }
        })

        conversationSettingViewModel.notificationStatus.observe(this, Observer {
            // Any other status, null included, clears the mute flag.
            if (it == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                mViewModel.isMessageNotDisturb.set(true)
            } else {
                mViewModel.isMessageNotDisturb.set(false)
            }
        })
        conversationSettingViewModel.topStatus.observe(this, Observer {
            mViewModel.isTop.set(it)
        })
        // Only clearing and notification changes produce a toast; every other action, pinning
        // included, is ignored.
        conversationSettingViewModel.operationResult.observe(this, Observer {
            it?.let {
                when (it.mAction) {
                    OperationResult.Action.CLEAR_CONVERSATION_MESSAGES -> {
                        toast("清除成功")
                    }
                    OperationResult.Action.SET_NOTIFICATION_STATUS -> {
                        toast("设置成功")
                    }
                    else -> {

                    }
                }

            }
        })

        imViewModel.userInfoStatus.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                // The overlay is dismissed on success even when data is null, in which case the
                // header is left unchanged.
                loadSirSuc()
                resultState.data?.let {
                    //获取个人信息
                    mDatabind.tvUserName.text = it.nickname
                    mDatabind.ivUserHeader.showImage(it.avatar)

                    //备注
                    mDatabind.tvRemark.text = it.remark
                    // Example: remark "Ann" gives the title "Ann"; an empty remark falls back to
                    // the nickname.
                    var mTitle = if (it.remark != "") it.remark.toString() else it.nickname
                    // The IM cache entry is keyed by the userId from RongUserInfoManager, or by
                    // targetId when that user is not cached yet, so the chat title and avatar
                    // follow this profile.
                    val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId)
                    IMManager.updateUserInfoCache(
                        userInfo?.userId ?: targetId,
                        mTitle,
                        Uri.parse(it.avatar.toString()))

                }
            } else {
                // Shows the failure view; tapping it calls loadSirClickGetData, which reruns both
                // requests.
                loadSirFail(resultState.errorMsg)
            }
        })
    }

    override fun loadSirClickGetData() {
        super.loadSirClickGetData()

        // Retrying reloads both the profile and the block status, as onResume does.
        getData()
    }

    override fun getLoadSirRootView(): View {
        // The loading and failure overlays cover this view instead of the whole layout.
        return mDatabind.showRootView
    }

    override fun isLoadSir(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun isTranslucentStatus() = true
}
