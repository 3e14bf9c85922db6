/*
 * Runs a form for adding a cat or editing an existing one. In edit mode, the intent extra holds a
 * JSON CatChangeBean, and setData copies it into the fields and views. Each picker dialog, the
 * name box and the avatar upload write one field and then call checkSubmit. checkSubmit enables
 * the header's right button only when all seven values are set. That button copies the fields into
 * catBean and saveCat sends them as a map, while the delete button calls deleteCat. The catChange
 * observer finishes the screen when a result succeeds and shows a toast when it fails.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.zalbevex.myy.R
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.CatChangeBean
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityAddOrChangeCatBinding
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.dialog.BottomCatTypeDialog
import com.zalbevex.myy.widget.dialog.BottomDatePickerDialog
import com.zalbevex.myy.widget.dialog.BottomSelectCatSexDialog
import com.zalbevex.myy.widget.dialog.BottomSelectCatSterilizationDialog
import com.zalbevex.myy.widget.dialog.CenterConfirmCancelNotTitleTipDialog
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visible
import com.cyleto.common.util.code.GsonUtils

class AddOrChangeCatActivity : BaseActivity<RequestUserViewModel, ActivityAddOrChangeCatBinding>() {
    /**
     * Parsed from the intent extra. It stays null in add mode, so setData then does nothing.
     */
    var cat_info: CatChangeBean? = null
    /**
     * Seeds the age picker. It is set from cat_birth when editing and replaced by each later pick.
     */
    private var dataDefault: DateEntity? = null
    /**
     * Stored as "year-month-day". It is empty until a date is known, which keeps submit disabled.
     */
    var catAge: String = ""
    /**
     * Holds the upload key taken from the response's "key", or cat_avatar when editing, not the
     * displayed image path.
     */
    var headerUrl: String = ""
    var catName: String = ""
    var catTypeName: String = ""
    /**
     * Empty in add mode. saveCat adds an "id" entry only when this is non-empty.
     */
    var catId: String = ""
    /**
     * In all three positions, -1 means nothing has been chosen yet, and checkSubmit treats it as
     * missing.
     */
    var sexPos: Int = -1 //0弟弟  1妹妹
    var sterilizationPos: Int = -1 //0已绝育  1未绝育
    var footPos: Int = -1 //0否  1是
    /**
     * Holds the result of the latest checkSubmit call.
     */
    var isCheck: Boolean = true

    /**
     * Filled only when the right button is clicked. The same instance is overwritten on each
     * click.
     */
    var catBean: CatChangeBean = CatChangeBean()


    override fun layoutId(): Int {
        return R.layout.activity_add_or_change_cat
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.apply {
            extras?.apply {
                // A missing extra defaults to the empty string, so it is handled the same as add
                // mode.
                val value = getString(eventViewModel.INTENT_CHANGE_VALUE, "")
                if (value != "") {
                    cat_info = GsonUtils.fromJson(value, CatChangeBean::class.java)
                    // Runs before the title and listeners are set up. initView calls checkSubmit
                    // again afterwards either way.
                    setData()
                }
            }
        }
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "添加猫咪"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBtnRight.text = "完成"
        // Requests a token for the AVATAR area, the same area that onResult passes to upLoadImage.
        getToken(TokenArea.AVATAR)
        // Makes the first check, so in add mode the button starts disabled and grey.
        checkSubmit()
        initClick()
        mDatabind.editCatName.afterTextChange {
            catName = it
            checkSubmit()
        }
    }

    private fun setData() {
        cat_info?.apply {
            catId = cat_id
            headerUrl = cat_avatar
            catTypeName = cat_kind
            catName = cat_name
            // Any cat_foot other than "0" counts as yes, and any cat_sex other than "sister"
            // counts as brother. A cat_sterilization of "0" maps to position 1 (未绝育), so "1" maps
            // to 0 (已绝育).
            footPos = if (cat_foot == "0") 0 else 1
            sexPos = if (cat_sex == "sister") 1 else 0
            sterilizationPos = if (cat_sterilization == "0") 1 else 0
            catAge = cat_birth
            // cat_birth must have three numeric parts split by dashes, e.g. "2020-03-05" gives
            // 2020, 3, 5. Fewer parts or a non-number throws here.
            val split = catAge.split("-")
            dataDefault = DateEntity.target(
                    split[0].toInt(), split[1].toInt(), split[2].toInt()
            )
            // This bottom layout is shown only when an existing cat is loaded.
            mDatabind.layoutBottom.visible()
            // The preview uses cat_avatar_format, while headerUrl keeps the raw cat_avatar that is
            // sent on save.
            mDatabind.niceIvCatHeader.showImage(cat_avatar_format)
            mDatabind.editCatName.setText(catName)
            mDatabind.tvVarName.text = catTypeName
            mDatabind.tvCatSex.text = (if (sexPos == 0) "弟弟" else "妹妹")
            mDatabind.tvFoot.text = (if (footPos == 0) "否" else "是")
            mDatabind.tvSelectSterilization.text = (if (sterilizationPos == 0) "已绝育" else "未绝育")
            mDatabind.tvSelectAge.text = catAge
            checkSubmit()
        }
    }


    fun initClick() {
        //删除
        mDatabind.tvBtnDelete.clickNoRepeat {
            // deleteCat runs only after the user confirms. It uses catId, which is empty unless a
            // cat was loaded.
            XPopup.Builder(appContext)
                    .asCustom(
                            CenterConfirmCancelNotTitleTipDialog(
                                    this@AddOrChangeCatActivity,
                                    "确认删除该条猫咪信息?"
                            ) {
                                mViewModel.deleteCat(catId)
                            }
                    )
                    .show()
        }


        // This can only be clicked when checkSubmit has passed. It turns the picker positions back
        // into the string codes that setData reads.
        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            catBean.cat_avatar = headerUrl
            catBean.cat_kind = catTypeName
            catBean.cat_name = catName
            catBean.cat_foot = if (footPos == 0) "0" else "1"
            catBean.cat_sex = if (sexPos == 0) "brother" else "sister"
            // This is the inverse of setData's mapping: position 1 sends "0" and position 0 sends
            // "1".
            catBean.cat_sterilization = if (sterilizationPos == 1) "0" else "1"
            catBean.cat_birth = catAge
            saveCat()
        }

        //猫咪头像
        mDatabind.niceIvCatHeader.clickNoRepeat {
            // The chosen media comes back through onResult.
            showCameraOrAlbumDialog(isCopy = true, isHeader = true)
        }
        //品种
        mDatabind.tvVarName.clickNoRepeat {
            // The dialog's code argument is ignored. Only the type name is stored and shown.
            XPopup.Builder(this.applicationContext)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .asCustom(
                            BottomCatTypeDialog(
                                    this
                            ) { code, catTypeName ->
                                this@AddOrChangeCatActivity.catTypeName = catTypeName
                                mDatabind.tvVarName.text = catTypeName
                                checkSubmit()
                            }
                    )
                    .show()
        }
        //性别
        mDatabind.tvCatSex.clickNoRepeat {
            XPopup.Builder(appContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                            BottomSelectCatSexDialog(this@AddOrChangeCatActivity, sexPos) { pos ->
                                sexPos = pos
                                mDatabind.tvCatSex.text = (if (sexPos == 0) "弟弟" else "妹妹") + " "
                                checkSubmit()
                            }
                    ).show()
        }
        //是否短腿
        mDatabind.tvFoot.clickNoRepeat {
            XPopup.Builder(appContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                            BottomSelectCatSterilizationDialog(this@AddOrChangeCatActivity, footPos, arrayOf("否", "是"), "是否短腿") { pos ->
                                footPos = pos
                                mDatabind.tvFoot.text = (if (footPos == 0) "否" else "是") + " "
                                checkSubmit()
                            }
                    ).show()
        }
        //是否绝育
        mDatabind.tvSelectSterilization.clickNoRepeat {
            XPopup.Builder(appContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                            BottomSelectCatSterilizationDialog(this@AddOrChangeCatActivity, sterilizationPos) { pos ->
                                sterilizationPos = pos
                                mDatabind.tvSelectSterilization.text = (if (sterilizationPos == 0) "已绝育" else "未绝育") + " "
                                checkSubmit()
                            }
                    ).show()
        }
        //年龄
        mDatabind.tvSelectAge.clickNoRepeat {
            // The picker opens on dataDefault, so reopening it shows the loaded or last chosen
            // date.
            XPopup.Builder(this.applicationContext).isDestroyOnDismiss(true)
                    .asCustom(BottomDatePickerDialog(this@AddOrChangeCatActivity, dataDefault, true, true) { year, month, day ->
                        dataDefault = DateEntity.target(year, month, day)
                        // The parts are not padded: 2021, 4, 9 becomes "2021-4-9". setData's toInt
                        // parsing accepts both padded and unpadded forms.
                        catAge = "$year-$month-$day"
                        mDatabind.tvSelectAge.text = catAge
                        checkSubmit()
                    }).show()
        }
    }

    /** Adds the cat, or changes the one being edited (catId). */
    private fun saveCat() {
        // The keys match the CatChangeBean field names. The values are allowed to be null.
        val map = hashMapOf<String, String?>(
            "cat_avatar" to catBean.cat_avatar, "cat_kind" to catBean.cat_kind, "cat_name" to catBean.cat_name,
            "cat_foot" to catBean.cat_foot, "cat_sex" to catBean.cat_sex,
            "cat_sterilization" to catBean.cat_sterilization, "cat_birth" to catBean.cat_birth
        )
        if (catId != "") map["id"] = catId
        mViewModel.saveCat(map)
    }

    fun checkSubmit() {
        // All seven values are required: avatar key, name, short-leg, sex, sterilization, age and
        // type.
        isCheck =
                headerUrl != "" && catName != "" && footPos != -1 && sexPos != -1 && sterilizationPos != -1 && catAge != "" && catTypeName != ""
        mDatabind.layoutHeader.tvBtnRight.isEnabled = isCheck
        // The text turns dark when submit is allowed and grey when it is not.
        mDatabind.layoutHeader.tvBtnRight.setTextColor(
                ContextCompat.getColor(
                        appContext,
                        if (isCheck) R.color.colorBlack333 else R.color.colorTextColor_999
                )
        )
    }


    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        loadingPopup.show()
        // Each picked item is previewed from its local path first and then uploaded. The stored
        // key arrives later through uploadFileStatus.
        result?.forEach {
            val changePath = it.getChangePath()
            loadingPopup.dismiss()
            mDatabind.niceIvCatHeader.showImage(changePath)
            upLoadImage(changePath, TokenArea.AVATAR)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.catChange.observe(this) {
            // On failure the message is shown as a toast and the screen stays open for another
            // attempt.
            if (!it.isSuccess) return@observe toast(it.errorMsg)
            // After a delete the cat house closes when it had no other cat (EVENT_CLOSE_WISH).
            if (it.data != null) eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CLOSE_WISH, catId)
            finish()
        }
        uploadFileStatus.observe(this, Observer {
            loadingPopup.dismiss()
            // The key is stored only on success with a non-empty message. The preview is replaced
            // with the message as an image path, and the form is checked again.
            if (it.isOK && it.message != "") {
                headerUrl = it.response.getString("key")
                mDatabind.niceIvCatHeader.showImage(it.message)
                checkSubmit()
            }
        })
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }
}
