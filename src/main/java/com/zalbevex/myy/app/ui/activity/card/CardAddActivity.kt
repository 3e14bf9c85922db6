/*
 * Lets the user pick one photo, cropped to 3:4, upload it, and then add a card that refers to the
 * uploaded key. An upload token is requested when the page opens, and onResult uploads the first
 * picked image. uploadFileStatus stores the returned key, shows a rounded preview and re-enables
 * the submit button through isEnableBtn. Submitting sends urlKey to addCard: success shows a toast
 * and closes the page, and failure shows the error message. The page also closes when the
 * login-close page event arrives.
 */
package com.zalbevex.myy.app.ui.activity.card

import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.getChangePath
import com.zalbevex.myy.app.ext.showImageRounded
import com.zalbevex.myy.data.model.enums.TokenArea
import com.zalbevex.myy.databinding.ActivityCardAddBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.util.dp2px
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import android.os.Bundle
import java.util.ArrayList

class CardAddActivity : BaseActivity<RequestCatMeetViewModel, ActivityCardAddBinding>() {

    override fun layoutId() = R.layout.activity_card_add

    /**
     * An empty value means no image has been uploaded yet. The submit button stays disabled while
     * it is empty.
     */
    var urlKey = ""

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏处理
        getStatusBarLinearLayout(mDatabind.toolbar)
        mDatabind.tvBtnBack.clickNoRepeat {
            finish()
        }
        initClick()
        // Runs before any upload, so the button starts out disabled and grey.
        isEnableBtn()
        // Fetches the token up front, in the same area that upLoadImage uses later.
        getToken(TokenArea.APP_IMAGE)

    }

    private fun initClick() {
        mDatabind.tvBtnRight.clickNoRepeat {
            mViewModel.addCard(urlKey)
        }
        mDatabind.ivShow.clickNoRepeat {
            // 选图后按 3:4 裁剪
            showCameraOrAlbumDialog(isCopy = true, ratioX = 3f, ratioY = 4f)
        }

    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        super.onResult(result)
        // A null or empty result is ignored. When several items come back, only the first is
        // uploaded.
        result?.let {
            if (it.isNotEmpty()) {
                upLoadImage(it[0].getChangePath(), TokenArea.APP_IMAGE)
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.addCardStatus.observe(this) { resultState ->
            if (resultState.isSuccess) {
                toast("添加成功")
                finish()
            } else {
                toast(resultState.errorMsg.toString())
            }
        }

        eventViewModel.changePageStatus.observe(this) {
            if (it == eventViewModel.EVENT_LOGIN_CLOSE_PAGE) {
                finish()
            }
        }
        uploadFileStatus.observe(this) {
            // Both checks must pass: message holds the URL used for the preview, and response
            // holds the key that is sent with the card.
            if (it.isOK() && it.message != "") {
                urlKey = it.response.getString("key")
                mDatabind.ivShow.showImageRounded(
                    it.message.toString(),
                    this@CardAddActivity.dp2px(
                        18
                    )
                )
                mDatabind.layoutShowEmpty.gone()
                isEnableBtn()
            }
        }

    }

    /**
     * Enabled state, background and text colour all come from urlKey alone. For example, "" gives
     * a disabled button with grey text.
     */
    private fun isEnableBtn() {
        val isEnable = urlKey != ""
        mDatabind.tvBtnRight.isEnabled = isEnable
        mDatabind.tvBtnRight.background = ContextCompat.getDrawable(
            appContext,
            if (isEnable) R.drawable.shape_bg_black_r_15 else R.drawable.shape_bg_way_default_r_15
        )
        mDatabind.tvBtnRight.setTextColor(
            ContextCompat.getColor(
                appContext,
                if (isEnable) R.color.colorWhite else R.color.colorTextColor_999
            )
        )
    }

    override fun isStatusBarDarkTheme() = true
    override fun isTranslucentStatus() = true


}
