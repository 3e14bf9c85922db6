/*
 * Edits either a group's name or a remark for a group or a single-chat user, depending on intent
 * extras read once in initView. Those extras set the page title and hint, prefill the input, and
 * decide which view-model request the right header button sends. The button is enabled only while
 * the input holds text. createObserver reacts to whichever result LiveData fires: on success it
 * may refresh the local group-info cache from the current input, shows a toast and closes; on
 * failure it shows a toast and stays open.
 */
package com.zalbevex.myy.app.chat.ui.activity

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.chat.IMManager
import com.zalbevex.myy.databinding.ActivityChangGroupNameBinding
import com.zalbevex.myy.viewmodel.request.ImViewModel
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Group

/**
 * 更改群名，用户备注
 */
class GroupNameActivity : BaseActivity<ImViewModel, ActivityChangGroupNameBinding>() {

    var changeType = 0 //0 群名称 其他为备注
    /**
     * Read only when changeType is not 0. It picks the hint text and the third argument of
     * remarkGroupOrUser, and only the value 0 refreshes the group cache after a successful remark.
     */
    var userType = 0//备注类型 0群 1 单聊
    /**
     * Passed to both requests and used to look up the cached group in saveGroupCache; stays empty
     * if the extra is missing.
     */
    var targetId: String = ""
    var oldName: String = ""
    var isRemark: Boolean = false //是否是群名称 true是备注
    override fun layoutId() = R.layout.activity_chang_group_name


    override fun isStatusBarDarkTheme() = true
    override fun isTranslucentStatus() = true

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)

        val bundle = intent?.extras
        // Without extras this block is skipped, so the title, hint, prefill and initial button
        // state all keep their layout defaults.
        bundle?.run {
            changeType = getInt("changeType", 0)
            userType = getInt("userType", 0)
            oldName = getString("oldName", "")
            targetId = getString("targetId", "")
            isRemark = getBoolean("isRemark", false)

            if (changeType == 0) {
                mDatabind.layoutHeader.tvBaseTitle.text = "\u7fa4\u540d\u79f0"
                mDatabind.tvChangeNameHint.text = "\u4ec5\u7fa4\u4e3b\u53ef\u4fee\u6539\u7fa4\u804a\u540d\u79f0"
            } else {
                if (userType == 0) {
                    mDatabind.layoutHeader.tvBaseTitle.text = "\u7fa4\u804a\u5907\u6ce8"
                    mDatabind.tvChangeNameHint.text = "\u5907\u6ce8\u540e\u7684\u7fa4\u804a\u540d\u79f0\u4ec5\u81ea\u5df1\u53ef\u89c1"
                } else {
                    mDatabind.layoutHeader.tvBaseTitle.text = "\u7528\u6237\u5907\u6ce8"
                    mDatabind.tvChangeNameHint.text = "\u5907\u6ce8\u540e\u7684\u8be5\u540d\u79f0\u4ec5\u81ea\u5df1\u53ef\u89c1"
                }
            }

            // Trims the prefill to the 20-character limit the counter shows, so a 25-character old
            // name keeps its first 20 characters and displays 20/20.
            if (oldName.length > 20) {
                oldName = oldName.substring(0, 20)
            }

            if (oldName.isNotEmpty()) {
                mDatabind.editGroupName.setText(oldName)
                mDatabind.editGroupName.setSelection(oldName.length)
                mDatabind.tvShowNum.text = oldName.length.toString() + "/20"

                // Sets the initial button state here, because the text watcher below is attached
                // after setText and never sees the prefill.
                changeBtnStatus(oldName)
            } else {
                changeBtnStatus("")
            }
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBtnRight.text = "\u5b8c\u6210"
        // Keeps the counter and the button state in step with every edit of the input.
        mDatabind.editGroupName.afterTextChange {
            mDatabind.tvShowNum.text = it.length.toString() + "/20"
            changeBtnStatus(it)
        }
        // Sends the input as typed, with no trimming; the screen stays open until the matching
        // status LiveData reports back.
        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            val content = mDatabind.editGroupName.text.toString()
            if (changeType == 0) {
                mViewModel.editGroupName(targetId, content)
            } else {
                //备注
                mViewModel.remarkGroupOrUser(targetId, content, userType)
            }
        }
    }

    /**
     * Enabled and red for non-empty text, disabled and grey for empty text, so an empty name or
     * remark cannot be submitted from this button.
     */
    private fun changeBtnStatus(text: String) {
        if (text.isNotEmpty()) {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = true
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorRed))
        } else {
            mDatabind.layoutHeader.tvBtnRight.isEnabled = false
            mDatabind.layoutHeader.tvBtnRight.setTextColor(resources.getColor(R.color.colorCCC))
        }

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.remarkGroupOrUserStatus.observe(this) {
            if (it.isSuccess) {
                // Only group remarks (userType 0) rewrite the cached group entry; user remarks
                // leave the cache unchanged.
                if(userType == 0){
                    saveGroupCache()
                }
                toast("\u4fee\u6539\u6210\u529f!")
                finish()
            } else {
                toast("\u4fee\u6539\u5907\u6ce8\u5931\u8d25!")
            }
        }
        mViewModel.changeNameStatus.observe(this) {
            if (it.isSuccess) {
                toast("\u4fee\u6539\u6210\u529f!")
                // The renamed group's cached name is whatever the field holds when the result arrives.
                saveGroupCache()
                finish()
            } else {
                toast("\u4fee\u6539\u5931\u8d25!")
            }
        }
    }

    /**
     * Reads the input as it stands when the result arrives and keeps the group's existing
     * portrait. If RongUserInfoManager holds no group info for targetId, it returns without
     * touching the cache.
     */
    private fun saveGroupCache() {
        val content = mDatabind.editGroupName.text.toString()
        val group: Group = RongUserInfoManager.getInstance().getGroupInfo(targetId) ?: return
        IMManager.updateGroupInfoCache(group.id, content, group.portraitUri)
    }
}
