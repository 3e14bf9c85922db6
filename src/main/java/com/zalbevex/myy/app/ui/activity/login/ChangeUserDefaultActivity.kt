/*
 * Collects a nickname and an optional avatar before the sex and age step. On start it requests an
 * upload token for TokenArea.AVATAR. Tapping the avatar opens the camera or album picker, onResult
 * uploads the first picked image, and uploadFileStatus stores the returned key and shows the
 * image. The next button is enabled only while the name field is non-empty, and it passes the
 * trimmed name and the avatar key to ChangeUserDefaultSexOrAgeActivity. The page finishes on back
 * or on EVENT_LOGIN_CLOSE_PAGE.
 */
package com.zalbevex.myy.app.ui.activity.login

import android.os.Bundle
import android.widget.TextView
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.BaseIntent
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.app.ext.startActNotCheck
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityChangeUserLoginBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestLoginViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.textStringTrim

class ChangeUserDefaultActivity : BaseActivity<RequestLoginViewModel, ActivityChangeUserLoginBinding>() {
    override fun layoutId(): Int = R.layout.activity_change_user_login
    /**
     * Upload key for the avatar. It stays empty until an upload succeeds, so skipping the avatar
     * forwards an empty USER_HEADER.
     */
    var uploadHeaderKey = ""

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.getStatusBarRelativeLayout()
        mDatabind.niceIvHeader.clickNoRepeat {
            showCameraOrAlbumDialog(
                chooseMode = SelectMimeType.ofImage(),
                isCopy = true,
            )
        }
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.editName.afterTextChange {
            // The enable check uses the untrimmed text, so a name made only of spaces still
            // enables the button; the trimmed check in the click handler catches that case.
            mDatabind.tvPhoneLogin.isEnabled = it.isNotEmpty()
        }
        mDatabind.layoutTop.findViewById<TextView>(R.id.tvShowTitle).setText("设置个人资料")
        mDatabind.tvPhoneLogin.clickNoRepeat {
            val nameStr = mDatabind.editName.textStringTrim()
            if (nameStr=="") {
                toast("请输入昵称")
                return@clickNoRepeat
            }
            val bundle = Bundle()
            bundle.putString(BaseIntent.USER_NAME, nameStr)
            bundle.putString(BaseIntent.USER_HEADER, uploadHeaderKey)
            startActNotCheck(ChangeUserDefaultSexOrAgeActivity::class.java, bundle)
        }
        mDatabind.ivBtnBack.clickNoRepeat {
            finish()
        }
        // The token is fetched up front so that an image can be uploaded as soon as one is picked.
        getToken(TokenArea.AVATAR)
    }

    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        super.onResult(result)
        // A null or empty result, as when the picker is cancelled, does nothing. Only the first
        // item is uploaded, even if several were returned.
        if (result!=null&& result.isNotEmpty()) {
            val formatPath = result[0].getChangePath()
            upLoadImage(formatPath,TokenArea.AVATAR)
        }
    }

    override fun createObserver() {
        super.createObserver()
        //用于接收登录成功关闭状态
        eventViewModel.changePageStatus.observe(this) {
            when (it) {
                eventViewModel.EVENT_LOGIN_CLOSE_PAGE -> {
                    finish()
                }
            }
        }

        uploadFileStatus.observe(this) {
            // Both the OK flag and a non-empty message are required, because the message is what
            // showImage loads. The key from the response is what gets forwarded.
            if (it.isOK && it.message != "") {
                uploadHeaderKey = it.response.getString("key")
                mDatabind.niceIvHeader.showImage(it.message.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    override fun isTranslucentStatus(): Boolean {
        return true
    }
    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }


}
