/*
 * Group chat settings screen. It reads the group id and the user's role from the intent, then
 * loads the member list and group info through ImViewModel and shows them in a six-column member
 * grid and the header fields. The pin, do-not-disturb, clear-history and leave, dismiss or delete
 * actions go through the chat SDK's ConversationSettingViewModel or ImViewModel. Their results
 * come back through the LiveData observers in createObserver, which update the page state in
 * GroupDetailStatusViewModel. getIntentData must run before anything touches
 * conversationSettingViewModel, and onResume repeats it and fetches again.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.app.chat.ui.adapter.GroupMemberListAdapter
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ReportActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.GroupMemberList
import com.zalbevex.myy.data.model.bean.GroupMemberMultipleBean
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.databinding.ActivityGroupDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.GroupDetailStatusViewModel
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.conversation.ConversationSettingViewModel
import io.rong.imkit.model.OperationResult
import io.rong.imlib.model.Conversation

/**
 * @Description 群聊资料页
 */
class GroupDetailActivity : BaseActivity<GroupDetailStatusViewModel, ActivityGroupDetailBinding>(), OnItemChildClickListener {

    override fun layoutId(): Int = R.layout.activity_group_detail

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolBar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "群聊设置"
        //获取bundle中的数据
        mDatabind.vm = mViewModel
        // Assigns targetId, userType and conversationSettingViewModel, which the click handlers
        // wired below read when tapped.
        getIntentData()
        mDatabind.recyclerViewGroupList?.layoutManager = GridLayoutManager(this.applicationContext, 6)
        mDatabind.recyclerViewGroupList?.adapter = groupMemberAdapter
        // Taps on child views in the grid arrive at onItemChildClick below.
        groupMemberAdapter.setOnItemChildClickListener(this)
        initListener()
    }

    /**
     * 得到intent数据
     */
    private fun getIntentData() {
        // With no extras nothing is assigned: targetId stays empty and the lateinit
        // conversationSettingViewModel stays unset, so any later access to it throws.
        intent?.extras?.apply {
            // Gives -1 when absent, which the leave button treats as neither member nor owner, so
            // it offers local deletion only.
            userType = getInt("userType", -1)
            targetId = getString("targetId", "")
            mViewModel.isUserType.set(userType)
            // ViewModelProviders keeps one instance of this class per activity, so the repeated
            // call from onResume returns the same model and the factory only takes effect the
            // first time.
            conversationSettingViewModel = ViewModelProviders.of(
                    this@GroupDetailActivity,
                    ConversationSettingViewModel.Factory(application, Conversation.ConversationType.GROUP, targetId)
            ).get(ConversationSettingViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the intent puts userType back to the intent value until the member list
        // observer works it out again from the fresh list.
        getIntentData()
        getData()
    }

    /**
     * 请求数据
     */
    private fun getData() {
        // Only the group info observer clears this loading view; the member list result does not
        // touch it.
        loadSirLoading()
        imViewModel.getChatRoomMemberList(targetId)
        imViewModel.getGroupInfo(targetId)
    }

    private fun initListener() {
        // showRight is read once, while listeners are wired, so a later change neither adds nor
        // removes the rename handler.
        if (mViewModel.showRight.get()) {
            mDatabind.tvGroupName.clickNoRepeat {
                // Does nothing until group info has loaded, since the old name comes from that
                // result.
                imViewModel.groupInfoStatus.value?.data?.let {
                    val bundle = bundleOf()
                    bundle.putString("oldName", it.name)
                    bundle.putString("targetId", targetId)
                    // changeType 0 goes with the group name; the remark handler below sends 1.
                    bundle.putInt("changeType", 0)
                    bundle.putInt("userType", 0)
                    startAct(GroupNameActivity::class.java, bundle)
                }
            }
        }
        mDatabind.tvRemark.clickNoRepeat {
            imViewModel.groupInfoStatus.value?.data?.let {
                val bundle = bundleOf()
                bundle.putString("oldName", it.remark)
                bundle.putInt("changeType", 1)
                bundle.putString("targetId", targetId)
                bundle.putInt("userType", 0)
                // isRemark is added only when a remark exists, so an empty remark leaves the key
                // absent.
                if (it.remark != "") {
                    bundle.putBoolean("isRemark", true)
                }
                startAct(GroupNameActivity::class.java, bundle)
            }
        }

        mDatabind.tvChatImageOrVideo.clickNoRepeat {
            imViewModel.groupInfoStatus.value?.data?.let {
                val bundle = bundleOf()
                bundle.putString("targetId", targetId)
                bundle.putInt("userType", 0)
                startAct(FileLoaderActivity::class.java, bundle)
            }
        }
        mDatabind.ivConversationTop.clickNoRepeat {
            // Sends the opposite of the current state; isTop itself changes only when topStatus
            // reports back.
            val isTop = mViewModel.isTop.get()
            conversationSettingViewModel.setConversationTop(!isTop, false)
        }
        mDatabind.ivMessageNotDisturb.clickNoRepeat {
            // A muted conversation is set to NOTIFY and any other one to DO_NOT_DISTURB; the
            // switch follows the notificationStatus observer, not this click.
            val isMessageNotDisturb = mViewModel.isMessageNotDisturb.get()
            conversationSettingViewModel.setNotificationStatus(
                    if (isMessageNotDisturb)
                        Conversation.ConversationNotificationStatus.NOTIFY
                    else
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            )
        }
        mDatabind.tvClearGroupConversation.clickNoRepeat {
            //底部弹窗
            XPopup.Builder(this.applicationContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(BottomTipDialog(this, "清空聊天记录") {
                        // Runs only when the dialog is confirmed; success is reported through
                        // operationResult.
                        conversationSettingViewModel.clearMessages(0, false)
                    })
                    .show()
        }

        mDatabind.tvChatHistory.clickNoRepeat {
            val bundle = bundleOf()
            bundle.putString("targetId", targetId)
            bundle.putInt("type", 0)
            startAct(SearchHistoryMessageActivity::class.java, bundle)
        }
        mDatabind.tvNotice.clickNoRepeat {
            val bundle = bundleOf()
            bundle.putString("targetId", targetId)
            bundle.putBoolean("isAdmin", userType == 1)
        }
        mDatabind.tvNoticeContent.clickNoRepeat {
            val bundle = bundleOf()
            bundle.putString("targetId", targetId)
            bundle.putBoolean("isAdmin", userType == 1)
        }
        mDatabind.tvGroupChange.clickNoRepeat {
            // Picks the prompt by role: 1 is owner, 0 is member, and any other value, including
            // the initial -1, gets a plain delete prompt.
            val tipStr = when(userType) {
                1 -> {
                    "解散群聊后将失去和群友的联系"
                } 
                0 -> {
                    "你将退出群聊，退群通知仅群主可见"
                }
                else -> {
                    "确定删除该群？"
                }
            }
            XPopup.Builder(this.applicationContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(BottomTipDialog(this, "确定", tipStr) {
                        // The owner dismisses and a member quits through the server, and the
                        // screen finishes only after the observers see code 200; any other role
                        // only wipes the local conversation and closes at once.
                        if (userType == 0) {
                            imViewModel.quitGroupById(targetId)
                        } else if (userType == 1) {
                            imViewModel.dismissGroupById(targetId)
                        } else {
                            IMManager.clearConversationAndMessage(targetId, Conversation.ConversationType.GROUP)
                            //关闭聊天页面
                            eventViewModel.changePageStatus.value = "closeChat"
                            finish()
                        }
                    })
                    .show()

        }
        mDatabind.tvReport.clickNoRepeat {
            val bundle = bundleOf()
            bundle.putString("targetId", targetId)
            // Sends the report type as the enum's name string.
            bundle.putString("type", ReportType.GROUP.name)
            startAct(ReportActivity::class.java, bundle)
        }
    }

    override fun createObserver() {
        super.createObserver()
        imViewModel.run {
            // A success with null data or a code other than 200 shows nothing and keeps the page
            // open; a failure shows errorMsg.
            quitGroupStatus.observe(this@GroupDetailActivity) {
                if (it.isSuccess) {
                    it.data?.run {
                        if (it.data!!["code"] == "200") {
                            toast("操作成功!")
                            IMManager.clearConversationAndMessage(targetId, Conversation.ConversationType.GROUP)
                            //关闭聊天页面
                            eventViewModel.changePageStatus.value = "closeChat"
                            finish()
                        }
                    }
                } else {
                    toast(it.errorMsg)
                }
            }
            // Handles the owner's dismiss request the same way quitGroupStatus handles quitting.
            dismissGroupStatus.observe(this@GroupDetailActivity) {
                if (it.isSuccess) {
                    it.data?.run {
                        if (it.data!!["code"] == "200") {
                            toast("操作成功!")
                            IMManager.clearConversationAndMessage(targetId, Conversation.ConversationType.GROUP)
                            //关闭聊天页面
                            eventViewModel.changePageStatus.value = "closeChat"
                            finish()
                        }
                    }
                } else {
                    toast(it.errorMsg)
                }
            }
            groupMemberList.observe(this@GroupDetailActivity) {
                if (it.isSuccess) {
                    //身份进行降序排列
                    val data = mutableListOf<GroupMemberMultipleBean>()
                    it.data?.run {
                        // Sorts the list held by the LiveData in place by identity string,
                        // descending, so for example "owner" lands before "admin". A
                        // single-element list skips the sort, and the ADD branch of
                        // onItemChildClick later reads this same sorted list.
                        if (this.size > 1) this.sortByDescending { it.identity }
                        this.forEach {
                            // Every member becomes an ITEM row; no ADD or SUB rows are built here.
                            data.add(GroupMemberMultipleBean(it, GroupMemberMultipleBean.ITEM))
                        }
                        groupMemberAdapter.setNewInstance(data)
                        val userId = CacheUtil.userId
                        // Sets the role only if the current user is in the list: owner identity
                        // gives 1 and any other identity gives 0. If the user is absent, userType
                        // keeps its previous value.
                        forEach {
                            if (it.identity == "owner" && it.user_id == userId) {
                                userType = 1
                            } else if (it.user_id == userId) {
                                userType = 0
                            }
                            // Caches each member for the IM UI under the remark when it is
                            // non-null and non-empty, otherwise under the nickname.
                            IMManager.updateUserInfoCache(
                                    it.user_id,
                                    if (it.remark != null && it.remark != "") it.remark else it.nickname,
                                    Uri.parse(it.avatar)
                            )
                        }
                        mViewModel.isUserType.set(userType)
                    }
                }
            }
        }
        //会话设置状态
        conversationSettingViewModel.notificationStatus.observe(this) {
            // Only DO_NOT_DISTURB counts as muted; every other status shows as not muted.
            if (it == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB){
                mViewModel.isMessageNotDisturb.set(true)
            }else{
                mViewModel.isMessageNotDisturb.set(false)
            }
        }
        conversationSettingViewModel.topStatus.observe(this) {
            mViewModel.isTop.set(it)
        }
        //会话设置操作结果回调
        conversationSettingViewModel.operationResult.observe(this) {
            // Actions other than these two show no toast.
            if (it != null) {
                when (it.mAction) {
                    OperationResult.Action.CLEAR_CONVERSATION_MESSAGES -> {
                        toast("清除成功")
                    }
                    OperationResult.Action.SET_NOTIFICATION_STATUS -> {
                        toast("设置成功")
                    }
                }
            }
        }
        imViewModel.groupInfoStatus.observe(this) {
            if (it.isSuccess) {
                // loadSirSuc runs only with non-null data, so a success without data leaves the
                // loading view showing.
                it.data?.run {
                    mDatabind.tvGroupName.text = name
                    mDatabind.tvRemark.text = remark
                    loadSirSuc()
                }
            } else {
                loadSirFail(it.errorMsg)
            }
        }
    }

    /**
     * Runs getData again, which shows the loading view and repeats both requests.
     */
    override fun loadSirClickGetData() {
        super.loadSirClickGetData()
        getData()
    }

    /**
     * 群成员点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter.getItemViewType(position)) {
            GroupMemberMultipleBean.ADD -> {
                val codeList = arrayListOf<String>()
                imViewModel.groupMemberList.value?.run {
                    this.data?.forEach {
                        codeList.add(it.user_id)
                    }
                }
            }
            GroupMemberMultipleBean.SUB -> {
                val bundle = bundleOf()
                bundle.putString("targetId", targetId)
                bundle.putBoolean("isSelect", true)
                bundle.putInt("model", 1)
            }
            else -> {
                // The cast expects every row that is neither ADD nor SUB to wrap a
                // GroupMemberList, as the ITEM rows built from the member list do.
                val data = groupMemberAdapter.getItem(position).data as GroupMemberList
                jumpUserCenter(data.user_id.toString())
            }
        }
    }

    override fun isLoadSir() = true

    override fun getLoadSirRootView(): View {
        // The loading and error states are shown over showRootView.
        return mDatabind.showRootView
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }


    /**
     * Assigned in getIntentData for the GROUP conversation with targetId; it holds the pin,
     * notification and clear-history state for this group.
     */
    lateinit var conversationSettingViewModel: ConversationSettingViewModel
    /**
     * Activity-scoped; it carries the member list, the group info and the quit and dismiss
     * results.
     */
    private val imViewModel by viewModels<ImViewModel>()

    private val groupMemberAdapter by lazy { GroupMemberListAdapter() }

    /**
     * 0 普通成员 1 群主
     *
     */
    private var userType = -1

    /**
     * Group id from the intent, empty when the extra is missing; every request and bundle on this
     * screen uses it.
     */
    private var targetId: String = ""
}
