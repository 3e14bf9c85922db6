/*
 * Lets a user either create a cat gang for a school or edit an existing one, with the mode chosen
 * once from the launching intent's extras. The name, description and avatar key are copied into
 * fields as the user types or uploads, and the submit button reflects whether all three are
 * non-empty. Picking an image uploads it, and the upload observer stores the returned key.
 * Submitting sends addBean or changeBean through the view model, whose result observer uses
 * customExc to tell create from edit.
 */
package com.zalbevex.myy.app.ui.activity.catgang

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.jumpCatGang
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.data.model.bean.CatGangAddInfo
import com.zalbevex.myy.data.model.bean.CatGangChangeInfo
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityAddCatGangBinding
import com.zalbevex.myy.viewmodel.request.RequestCatGangViewModel
import com.zalbevex.myy.widget.dialog.catgang.CenterTip
import com.zalbevex.myy.eventViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim
import com.cyleto.common.util.code.GsonUtils

class AddCatGangActivity : BaseActivity<RequestCatGangViewModel, ActivityAddCatGangBinding>() {

    var tmpStatus = 0

    override fun layoutId() = R.layout.activity_add_cat_gang

    override fun isTranslucentStatus() = true

    override fun isStatusBarDarkTheme() = true


    var type = 0//0 添加 1修改
    var catGangName = ""
    var catGangDes = ""
    /**
     * Storage key from the avatar upload, or the existing avatar when editing; this key is
     * submitted, not the local image path.
     */
    var imgKey = ""
    var schoolId = ""
    var changeBean = CatGangChangeInfo()
    var addBean = CatGangAddInfo()
    var code = ""//添加需要的字段
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)
        intent.extras?.let {
            schoolId =
                it.getString(eventViewModel.INTENT_ID, "")//有学校id 为添加 没有则为修改
            // An empty school id selects edit mode; with no extras at all, type stays 0, so the
            // page opens in create mode with empty code and schoolId.
            type = if (schoolId == "") 1 else 0
            if (type == 1) {
                changeBean = GsonUtils.fromJson(
                    it.getString(eventViewModel.INTENT_CHANGE_VALUE, ""),
                    CatGangChangeInfo::class.java
                )
                // Runs before initClick registers the text listeners, so filling the editors here
                // does not call isEnableBtn.
                setData()
            } else {
                code =  it.getString(eventViewModel.INTENT_CHANGE_VALUE, "")
            }
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = if (type == 0) "创建猫帮" else "编辑猫帮"
        getToken(TokenArea.AVATAR)
        initClick()
        mDatabind.btnNext.text = if (type == 0) "申请猫帮" else "保存"
    }

    private fun setData() {
        mDatabind.niceIvHeader.showImageRounded(changeBean.avatar, dp2px(12))
        changeBean.nickname.let {
            var str = it
            // The editor shows at most 15 characters, e.g. a 20-character nickname shows its first
            // 15, while catGangName below keeps the full nickname until the user types.
            if (str.length > 15) {
                str = it.substring(0, 15)
            }
            mDatabind.editName.setText(str)
            mDatabind.editName.setSelection(str.length)
        }
        // Seeding the key with the current avatar lets an edit be saved without uploading a new
        // image.
        imgKey = changeBean.avatar

        //猫帮描述
        mDatabind.editDesc.setText(changeBean.desc)
        mDatabind.editDesc.setSelection(changeBean.desc.length)

        catGangName = changeBean.nickname
        catGangDes = changeBean.desc
    }

    private fun isEnableBtn() {
        // Checks the copied fields rather than the editors, so a newly picked avatar counts only
        // after its upload succeeds and sets imgKey.
        mDatabind.btnNext.isEnabled = catGangName != "" && catGangDes != "" && imgKey != ""
    }

    private fun initClick() {
        mDatabind.editName.afterTextChange {
            catGangName = it
            isEnableBtn()
        }
        mDatabind.editDesc.afterTextChange {
            catGangDes = it
            isEnableBtn()
        }
        mDatabind.btnNext.clickNoRepeat {
            if (type == 0) {
                addBean.avatar = imgKey
                // Create mode sends the local path of the last picked image along with the
                // uploaded key.
                addBean.avatarFormat = imgPath
                addBean.nickname = mDatabind.editName.textStringTrim()
                addBean.desc = mDatabind.editDesc.textStringTrim()
                addBean.school_code = code
                addBean.school_id = schoolId
                loadingTip.setTitle("添加中...").show()
                mViewModel.addCatGang(addBean)
            } else {
                loadingTip.setTitle("修改中...").show()
                changeBean.avatar = imgKey
                changeBean.nickname = mDatabind.editName.textStringTrim()
                changeBean.desc = mDatabind.editDesc.textStringTrim()
                mViewModel.changeCatGang(changeBean)
            }
        }

        mDatabind.niceIvHeader.clickNoRepeat {
            showCameraOrAlbumDialog(isCopy = true)
        }
    }

    /**
     * Set as soon as an image is picked and before its upload finishes, so it can hold the path of
     * an upload that later fails.
     */
    var imgPath = ""
    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        if (result.isNullOrEmpty()) return
        // Only the first picked item is used.
        result[0].getChangePath().let {
            imgPath = it
            loadingPopup.show()
            upLoadImage(it, TokenArea.AVATAR)
        }
    }

    override fun createObserver() {
        super.createObserver()
        //图片上传结果
        uploadFileStatus.observe(this) { resultState ->
            loadingPopup.dismiss()
            if (resultState.isOK()) {
                // The response key becomes the submitted avatar, and the result message is used as
                // the image address to display.
                imgKey = resultState.response.getString("key")
                resultState.message.let {
                    mDatabind.niceIvHeader.showImageRounded(it, round = dp2px(12))
                    emptyPath = ""
                    isEnableBtn()
                }
            }
        }

        mViewModel.addOrChangeCatGangStatus.observe(this) { resultState ->
            val errCode = resultState.customExc
            loadingPopup.dismiss()
            if (resultState.isSuccess) {
                if (errCode == 0) {
                    resultState.data?.get("cat_group_id")?.let {
                        // The new id is copied into addBean before addBean is passed to the
                        // success page, so that page receives it.
                        addBean.cat_group_id = it
                    }
                    startAct(AddCatGangSucActivity::class.java,
                        Bundle().apply { this.putSerializable(
                            eventViewModel.INTENT_CHANGE_VALUE, addBean) })
                    eventViewModel.evenEval.value =
                        EventBean(eventViewModel.EVENT_CAT_GANG_CLOSE_PAGE, 0)
                    finish()
                } else {
                    toast("修改成功")
                    eventViewModel.evenEval.value =
                        EventBean(eventViewModel.EVENT_CAT_GANG_DETAIL_REFRESH, 0)
                }
                finish()
            } else {
                if (errCode == 0) {
                    // A failed create that still returns cat_group_id is treated as the school
                    // already having a gang.
                    showStatusDialog(resultState.errorMsg.toString(), resultState.data?.get("cat_group_id"))
                } else {
                    toast("修改失败," + resultState.errorMsg)
                }
            }
        }
    }

    private fun showStatusDialog(errStr: String, catGangId: String?) {
        XPopup.Builder(appContext)
            .isDestroyOnDismiss(true)
            .asCustom(CenterTip(
                this@AddCatGangActivity,
                if (catGangId != null) "抱歉,你选择的学校已建立猫帮了哦~" else "申请失败",
                if (catGangId != null) "" else errStr,
                if (catGangId != null) "前往本校猫帮" else "重新申请",
                action = {
                    if (catGangId != null) {
                        jumpCatGang(catGangId)
                        eventViewModel.evenEval.value =
                            EventBean(eventViewModel.EVENT_CAT_GANG_CLOSE_PAGE, 0)
                    }
                    finish()
                })).show()

    }
}
