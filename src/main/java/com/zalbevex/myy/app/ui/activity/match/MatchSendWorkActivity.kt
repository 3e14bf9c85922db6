/*
 * Collects a title, description and address into one AddTaskBean and submits it as a new task.
 * initView may swap in a bean passed through the intent. The text watchers then copy the trimmed
 * title and description into it on each change and enable the submit button only when both are
 * filled. Address choices come back through the shared eventViewModel after SelectAreaActivity
 * opens. The count comes from a bottom dialog just before mViewModel.addTask, and addTaskStatus
 * then closes the screen or shows the error.
 */
package com.zalbevex.myy.app.ui.activity.match

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.app.ui.activity.SelectAreaActivity
import com.zalbevex.myy.data.model.bean.AddTaskBean
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.databinding.ActivityMatchSendWorkBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestTaskViewModel
import com.zalbevex.myy.widget.dialog.filter.BottomSetNumDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim

/**
 * 发布赛事工作
 */
class MatchSendWorkActivity : BaseActivity<RequestTaskViewModel, ActivityMatchSendWorkBinding>() {
    // 备注字数限制
    var num = 100
    /**
     * Every input path changes this one instance in place, so whatever it holds when the dialog
     * confirms is what gets sent.
     */
    var addTaskBean = AddTaskBean()

    override fun layoutId() = R.layout.activity_match_send_work

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏适配
        getStatusBarLinearLayout(mDatabind.toolbar)

        // 获取传递的实体类
        intent.extras?.apply {
            this.getSerializable(eventViewModel.INTENT_CHANGE_VALUE)?.let {
                // This cast is unchecked, so an extra of another Serializable type throws
                // ClassCastException.
                addTaskBean = it as AddTaskBean
            }
        }
        //标题
        mDatabind.layoutHeader.tvBaseTitle.text = "发布工作"
        // 改变提交按钮状态
        changeBtnStatus()
        //返回按钮点击事件
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        //右侧按钮文字
        mDatabind.layoutHeader.tvBtnRight.text = ""
        // 输入框监听
        mDatabind.editContent.afterTextChange {
            // Each edit rewrites title and desc on the bean as well as updating the button.
            changeBtnStatus()
        }
        mDatabind.editTitle.afterTextChange {
            changeBtnStatus()
        }

        initClick()
    }

    override fun createObserver() {
        super.createObserver()
        // 创建工作结果
        mViewModel.addTaskStatus.observe(this) { resultState ->
            loadingTip.dismiss()
            // The loading tip is dismissed first, so it closes whether the request succeeded or
            // failed.
            if (resultState.isSuccess) {
                toast("发布成功")
                finish()
            } else {
                toast("${resultState.errorMsg}")
            }
        }
        // 局部刷新比赛地址事件消息
        eventViewModel.evenEval.observe(this, Observer {
            // Events other than address changes are ignored here.
            if (it.evalStr == eventViewModel.EVENT_CHANGE_ADDRESS) {
                // Any content that is not a CityDetailInfo falls to the ChildCityDetailInfo cast
                // below, which throws for other types.
                if (it.evalContent is CityDetailInfo) {
                    val info: CityDetailInfo = it.evalContent as CityDetailInfo
                    // An empty province shows the no-address label and takes the code sent with
                    // it, so an earlier choice is replaced.
                    if (info.province == "") {
                        addTaskBean.task_address = info.code
                        mDatabind.tvAddress.text = "不选择地址"
                    } else {
                        addTaskBean.task_address = info.code
                        mDatabind.tvAddress.text = "${info.province} "
                    }
                } else {
                    val info: ChildCityDetailInfo = it.evalContent as ChildCityDetailInfo
                    // Unlike the province-only case, an empty province here clears the label
                    // instead of showing the no-address text.
                    if (info.province == "") {
                        addTaskBean.task_address = info.code
                        mDatabind.tvAddress.text = ""
                    } else {
                        addTaskBean.task_address = info.code
                        // For example, province "A" and city "B" show as "A B".
                        mDatabind.tvAddress.text = "${info.province} ${info.city}"
                    }
                }
            }
        })
    }

    private fun initClick() {
        //点击开始赛事
        mDatabind.tvBtnStartMatch.clickNoRepeat {
            XPopup.Builder(appContext)
                .asCustom(BottomSetNumDialog(this@MatchSendWorkActivity) {
                    // The count is only set at confirm time, so a dialog value of 5 is stored as
                    // "5" just before submitting.
                    addTaskBean.task_count = it.num.toString()
                    // The loading tip is dismissed by the addTaskStatus observer once a result
                    // arrives.
                    loadingTip.setTitle("提交中...")
                    mViewModel.addTask(addTaskBean)

                }).show()
        }
        // 选择地址
        mDatabind.tvAddress.clickNoRepeat {
            val bundle = Bundle()
            // The cached user id goes to the area picker under the "userId" key.
            bundle.putString("userId", CacheUtil.getUserId())
            startAct(SelectAreaActivity::class.java,bundle)
        }
    }

    /**
     * 改变提交按钮的状态
     */
    private fun changeBtnStatus() {
        var title = mDatabind.editTitle.textStringTrim()
        val content = mDatabind.editContent.textStringTrim()

        addTaskBean.title = title
        addTaskBean.desc = content

        val length = content.length
        // The counter uses the trimmed length, so 12 characters shows "12/100"; num is not
        // enforced in this method.
        mDatabind.tvShowNum.text = "$length" + "/" + "$num"
        // Whitespace-only input trims to "", so it keeps the button disabled.
        mDatabind.tvBtnStartMatch.isEnabled = title != "" && content != ""

    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true;
    }

    /**
     * 是否为透明状态栏
     * */
    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
