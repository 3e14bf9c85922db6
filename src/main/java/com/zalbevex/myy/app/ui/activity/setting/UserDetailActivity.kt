/*
 * Shows the signed-in user's profile and lets each field be edited, sending every change to the
 * server through RequestUserViewModel. A field is changed in one of three ways: in a bottom picker
 * on this screen, through a separate edit screen that answers on the shared eventViewModel, or by
 * picking an avatar image that is uploaded first. After any successful change the full detail is
 * fetched again, and setData redraws the rows from the server's data.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ChangeMultiEditActivity
import com.zalbevex.myy.app.ui.activity.ChangeSingleEditActivity
import com.zalbevex.myy.app.ui.activity.SelectAreaActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.ChildCityDetailInfo
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.UserBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityUserDetailBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomDatePickerDialog
import com.zalbevex.myy.widget.dialog.BottomListDialog
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.ext.view.clickNoRepeat

/**
 *修改用户详情
 *
 */
class UserDetailActivity : BaseActivity<RequestUserViewModel, ActivityUserDetailBinding>() {

    var isFirst=true

    /**
     * Last birthday chosen in the picker, so the picker reopens on that date; it stays null until
     * a date is picked.
     */
    private var dataDefault:DateEntity? =null
    /**
     * Sent to the edit screens as INTENT_CHANGE_TYPE, and matched against the returned event's pos
     * so that only replies to this screen's requests change the profile.
     */
    var CHANGE_TYPE = 995

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_user_detail
    }

    /**
     * Row labels and click handlers are set before the detail request goes out, and the avatar
     * upload token is requested up front so that a later upload can use it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            this.finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "编辑资料"
        initWidget()
        getData()
        getToken(TokenArea.AVATAR)
    }

    private fun getData() {
        mViewModel.getUserDetail()
    }

    override fun createObserver() {
        super.createObserver()
        // On success, labels and click handlers are set again before setData fills in the values;
        // on failure the server's error message is shown.
        mViewModel.userDetailBean.observe(this) {
            if (it.isSuccess) {
                initWidget()
                isFirst=false
                it.data?.let { it1 -> setData(it1) }
            } else {
                toast(it.errorMsg.toString())
            }
        }
        // A successful change does not patch the view; it fetches the whole detail again, so every
        // row shows what the server stored.
        mViewModel.changeUserInfoRes.observe(this) {
            if (it.isSuccess) {
                toast("修改成功")
                getData()
            } else {
                toast(it.errorMsg.toString())
            }
        }
        eventViewModel.evenEval.observe(this) {
            when (it.evalStr) {

                eventViewModel.EVENT_CHANGE_SINGLE_EDIT -> {
                    // Other screens may post the same event names, so the pos check drops replies
                    // that were not started from this screen.
                    if (it.pos == CHANGE_TYPE) {
                        val content = it.evalContent.toString()
                        mViewModel.changeUserInfo(nickname = content)
                    }
                }
                eventViewModel.EVENT_CHANGE_MUTIL_EDIT -> {
                    if (it.pos == CHANGE_TYPE) {
                        val content = it.evalContent.toString()
                        mViewModel.changeUserInfo(signature = content)
                    }
                }
                // The chosen area arrives as either a top-level city or a child city, and is
                // treated as the child type when it is not a CityDetailInfo; either way only its
                // code is sent as city_code.
                eventViewModel.EVENT_CHANGE_ADDRESS -> {
                    if (it.evalContent is CityDetailInfo) {
                        val bean = it.evalContent as CityDetailInfo
                        mViewModel.changeUserInfo(city_code = bean.code.toString())
                    }else{
                        val bean = it.evalContent as ChildCityDetailInfo
                        mViewModel.changeUserInfo(city_code = bean.code.toString())
                    }
                }
            }
        }
        // The loading popup is closed whether or not the upload succeeded.
        uploadFileStatus.observe(this) {
            loadingPopup.dismiss()
            // emptyPath holds a path only after onResult has started an upload, and it is cleared
            // here, so a repeated status cannot send the avatar change twice.
            if (it.isOK() && emptyPath != "") {
                mViewModel.changeUserInfo(avatar = it.response.getString("key"))
                emptyPath = ""
            }
        }
    }

    private fun initWidget() {
        mDatabind.layoutName.tvName.text = "昵称"
        mDatabind.layoutSex.tvName.text = "性别"
        mDatabind.layoutAge.tvName.text = "生日"
        mDatabind.layoutArea.tvName.text = "地区"
        mDatabind.layoutSignature.tvName.text = "签名"
        // The nickname's current text goes to the edit screen; the new value comes back as
        // EVENT_CHANGE_SINGLE_EDIT.
        mDatabind.layoutName.textInput.clickNoRepeat {
            val text = (it as TextView).text
            val bundle = Bundle()
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, text.toString())
            bundle.putString(eventViewModel.INTENT_CHANGE_TITLE, "设置昵称")
            bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, CHANGE_TYPE)
            startAct(this, ChangeSingleEditActivity::class.java, bundle)
        }
        mDatabind.layoutAge.textInput.clickNoRepeat {
            val dateTimePicker = XPopup.Builder(applicationContext)
                .isDestroyOnDismiss(true)
                .asCustom(BottomDatePickerDialog(this,dataDefault){ year, month, day ->
                    dataDefault=DateEntity.target(year,month,day)
                    "$year-$month-$day".apply {
                        (it as TextView).text=this
                        // The date is built without zero padding, so year 2001, month 3, day 7 is
                        // shown and sent as "2001-3-7".
                        mViewModel.changeUserInfo(birth = this)
                    }
                })
            dateTimePicker.show()
        }
        // List index 0 maps to "male" and any other index to "female", so the order of the two
        // items must match this mapping.
        mDatabind.layoutSex.textInput.clickNoRepeat {
            val dateTimePicker = XPopup.Builder(applicationContext)
                .isDestroyOnDismiss(true)
                .asCustom(BottomListDialog(this, ArrayList<String>().apply {
                    add("男")
                    add("女")
                }, "") {i,_->
                    mViewModel.changeUserInfo(gender = if(i==0) "male" else "female")
                })
            dateTimePicker.show()
        }
        mDatabind.layoutSignature.textInput.clickNoRepeat {
            val text = (it as TextView).text
            val bundle = Bundle()
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, text.toString())
            bundle.putString(eventViewModel.INTENT_CHANGE_TITLE, "设置签名")
            bundle.putInt(eventViewModel.INTENT_CHANGE_TYPE, CHANGE_TYPE)
            bundle.putString(eventViewModel.INTENT_CHANGE_HINT, "请输入签名")
            startAct(this, ChangeMultiEditActivity::class.java, bundle)
        }
        // The picked image comes back through onResult, which starts the upload.
        mDatabind.layoutHeaderImg.clickNoRepeat {
            showCameraOrAlbumDialog(isCopy = true)
        }
        // The chosen area is returned as an EVENT_CHANGE_ADDRESS event, not as an activity result.
        mDatabind.layoutArea.textInput.clickNoRepeat {
            val bundle=Bundle()
            val id = CacheUtil.getUserId()
            bundle.putString("userId",id)
            startAct(this,SelectAreaActivity::class.java,bundle)
        }
    }

    /**
     * Only the first picked item is used; a null or empty list starts nothing.
     */
    override fun onResult(selectList: ArrayList<LocalMedia>?) {
        super.onResult(selectList)
        if (selectList != null && selectList.size > 0) {
            val s = selectList[0]
            val file = s.getChangePath()
            upLoadImage(file,TokenArea.AVATAR)
            emptyPath = file
            loadingPopup.show()
        }
    }

    /**
     * If user_info or address is null, the rows it would fill keep their current text.
     */
    private fun setData(item: UserBean) {
        item.user_info?.run {
            mDatabind.layoutName.textInput.text = nickname
            mDatabind.layoutSex.textInput.text = gender_format
            mDatabind.layoutAge.textInput.text = birth_format
            mDatabind.ivUserHeader.showImage(avatar.toString())
            mDatabind.layoutSignature.textInput.text = signature
        }
        item.address?.run {
            mDatabind.layoutArea.textInput.text = city_format
        }
    }
}
