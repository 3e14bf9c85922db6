/*
 * Shows the detail screen for one task and adapts it to whether the viewer owns the task, based on
 * the user id passed in the intent. initView reads the ids, sets up the owner or visitor layout,
 * wires the clicks and requests the detail. createObserver fills the views through setData when
 * the detail arrives. After a successful accept, it opens a chat, reloads the detail and hides the
 * accept button. Owners see the list of accepted users with chat buttons, while visitors get the
 * report and accept controls.
 */
package com.zalbevex.myy.app.ui.activity.match

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpCat
import com.zalbevex.myy.app.ext.report
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ui.adapter.MatchPersonAdapter
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.TaskBean
import com.zalbevex.myy.data.model.enums.ReportType
import com.zalbevex.myy.databinding.ActivityMatchOrderInfoBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestTaskViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.zalbevex.myy.widget.dialog.CenterDialogBtnTip
import com.zalbevex.myy.widget.dialog.CenterMatchGetTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible
import com.cyleto.common.ext.view.visibleOrGone

/**
 * 订单详情
 */
class MatchOrderInfoActivity : BaseActivity<RequestTaskViewModel, ActivityMatchOrderInfoBinding>(), OnItemChildClickListener {
    /**
     * Built lazily and attached to the list only in the owner branch of initSelf; each detail load
     * replaces its items through setNewInstance.
     */
    val matchPersonAdapter by lazy { MatchPersonAdapter(1) }
    var isSelf = false
    var userId: String = ""
    var taskId: String = ""

    override fun layoutId() = R.layout.activity_match_order_info

    override fun isStatusBarDarkTheme() = true

    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        intent?.extras?.let {
            userId = it.getString(eventViewModel.INTENT_USER_ID, "")
            taskId = it.getString(eventViewModel.INTENT_ID, "")
            // Ownership is decided by comparing the intent's user id with the cached one. With no
            // extras, isSelf stays false, initSelf is skipped and taskId stays empty.
            isSelf = userId == CacheUtil.getUserId()
            //初始化是自己还是别人信息
            initSelf()
        }

        initClick()
        mDatabind.layoutHeader.tvBaseTitle.text = "订单详情"
        // Runs even when taskId is empty, because the request does not depend on the extras having
        // been read.
        mViewModel.getTaskDetail(taskId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.taskDetailInfo.observe(this, {
            if (it.isSuccess) {
                it.data?.let {
                    setData(it)
                }
            } else {
                // The failure dialog ignores back presses and outside touches, so its action is
                // the only way out, and that action closes the screen.
                XPopup.Builder(appContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        CenterDialogBtnTip(
                            this, it.errorMsg.toString(),
                            action = {
                                finish()
                            }
                        )
                    ).show()
            }
        })
        mViewModel.acceptTaskStatus.observe(this, {
            if (it.isSuccess) {
                //跳转cat
                jumpCat(this, userId)
                // Reloading refreshes the accepted count and list. The button is hidden at once,
                // and setData keeps it hidden for a visitor who now appears among the accepted
                // users.
                mViewModel.getTaskDetail(taskId)
                mDatabind.tvBtnGetWork.gone()
            } else {
                toast(it.errorMsg.toString())
            }
        })
    }

    private fun setData(taskDetailInfo: TaskBean) {
        // The accepted count is shown against task_count. For example, 2 accepted out of 5 renders
        // "招募人数2/5" with the 2 colored.
        val total_personNum = taskDetailInfo.accept_user_info.size
        setPersonNum(total_personNum, taskDetailInfo.task_count)

        mDatabind.niceIvUserHeader.showImage(taskDetailInfo.task_user_info.avatar.toString())
        mDatabind.tvUserName.text = taskDetailInfo.task_user_info.nickname.toString()
        mDatabind.tvAge.text = taskDetailInfo.task_user_info.birth.toString()
        mDatabind.tvCity.text = taskDetailInfo.task_user_info.address.toString()
        mDatabind.ivSex.setImageResource(
            if (taskDetailInfo.task_user_info.gender == "male") {
                R.drawable.ic_sex_man_small
            } else {
                R.drawable.ic_sex_woman_small
            }
        )
        //xxxx-xx-xx 10:00
        val timeStr = taskDetailInfo.expired_time.split(" ")
        mDatabind.tvTimeClose.text = "招工信息将于${timeStr[1]}关闭"
        mDatabind.tvTitle.text = taskDetailInfo.title.toString()
        mDatabind.tvContent.text = taskDetailInfo.desc.toString()
        matchPersonAdapter.setNewInstance(taskDetailInfo.accept_user_info)
        // For a visitor, the accept button stays visible only while the current user is absent
        // from accept_user_info. An owner's button stays gone from initSelf.
        if (!isSelf) {
            mDatabind.tvBtnGetWork.visibleOrGone(taskDetailInfo.accept_user_info.filter {
                it.user_id == CacheUtil.getUserId()
            }.isEmpty())
        }
    }

    /**
     * 初始化是自己还是别人信息
     */
    private fun initSelf() {
        // Runs once from initView, before any data arrives, so it only chooses which controls
        // exist. setData fills them in later.
        if (isSelf) {
            //自己的订单
            mDatabind.layoutPersonList.visible()
            mDatabind.recyclerViewPerson.layoutManager = LinearLayoutManager(appContext)
            mDatabind.recyclerViewPerson.adapter = matchPersonAdapter
            matchPersonAdapter.setOnItemChildClickListener(this)
            mDatabind.layoutHeader.ivRight.gone()

            mDatabind.tvMeSendHint.visible()
            mDatabind.tvOrderPersonNumTop.gone()
            mDatabind.tvBtnGetWork.gone()
        } else {
            //别人的订单
            mDatabind.layoutPersonList.gone()
            mDatabind.layoutHeader.ivRight.visible()

            mDatabind.tvOrderPersonNumTop.visible()
            mDatabind.tvMeSendHint.gone()
            mDatabind.tvBtnGetWork.visible()
        }

    }

    /**
     * 设置人数
     */
    private fun setPersonNum(has_personNum: Int, total_PersonNum: Int) {
        // The font tag is rendered by Html.fromHtml, and the same text goes to both count views so
        // either layout shows it.
        val orderPerson =
            "招募人数<font color='#57C6DE'>${has_personNum}</font>/${total_PersonNum}"
        mDatabind.tvOrderPersonNumTop.text = Html.fromHtml(orderPerson)
        mDatabind.tvOrderPersonNum.text = Html.fromHtml(orderPerson)
    }

    private fun initClick() {
        // 返回
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat { finish() }
        // The report action sends the task type's enum name and the current taskId.
        mDatabind.layoutHeader.ivRight.clickNoRepeat {
            XPopup.Builder(appContext)
                .asCustom(
                    BottomTipDialog(
                        this,
                        "举报",
                        btnSucColor = R.color.colorBlack333,
                        action = {
                            report(this, ReportType.TASK.name, taskId)
                        }
                    )
                ).show()
        }
        // 接取任务
        mDatabind.tvBtnGetWork.clickNoRepeat {
            XPopup.Builder(appContext)
                .asCustom(
                    CenterMatchGetTipDialog(this, action = {
                        when (it) {
                            // The dialog reports an int choice. Only 0 sends the accept request,
                            // and any other value does nothing.
                            0 -> {
                                mViewModel.acceptTask(taskId)
                            }
                        }
                    })
                ).show()
        }
    }

    /**
     * Only taps on tvJumpChat are handled, and they open a chat with the accepted user at that
     * row. The listener is registered only in the owner branch of initSelf.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvJumpChat -> {
                val item = matchPersonAdapter.getItem(position)
                jumpCat(this, item.user_id)
            }
        }
    }

}
