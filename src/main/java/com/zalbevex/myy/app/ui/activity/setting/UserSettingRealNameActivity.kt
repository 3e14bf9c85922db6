/*
 * Lets the user submit a name and ID card number for real-name verification, gated on both fields
 * being non-empty and the agreement box being ticked. initView reads the return-to-payment flag
 * from the intent and wires the inputs, checkbox, agreement link and start button. The start
 * button calls openAuthentication, which shows a loading popup and calls idCardBind on the view
 * model. The result comes back through the changeUpdateStatus observer set up in createObserver,
 * which either sends an event or opens the success screen, then finishes.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.event.EventBean
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.databinding.ActivityUserSettingRealnameBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.lxj.xpopup.util.KeyboardUtils
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.afterTextChange
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.textStringTrim

/**
 * Description:实名认证
 */
class UserSettingRealNameActivity : BaseActivity<RequestSettingViewModel, ActivityUserSettingRealnameBinding>() {

    /**
     * Set from the name field's text on each change; it is one of the three flags the start button
     * checks.
     */
    var userName = false //用户信息输入框非空状态

    var idCard = false // 身份证输入框非空状态

    /**
     * Flipped on each checkbox tap and starts false, so the user must tap once before the start
     * button proceeds.
     */
    var isCheck = false // 选择协议状态

    /**
     * When true, a successful verification posts an event instead of opening the success screen.
     */
    var isJumpBack = false // 是否返回到支付

    override fun layoutId(): Int = R.layout.activity_user_setting_realname

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        getStatusBarLinearLayout(mDatabind.toolbar)

        // If there are no extras or the key is absent, isJumpBack keeps its false default.
        val bundle = intent?.extras ?: null
        bundle?.let {
            isJumpBack = it.getBoolean(eventViewModel.INTENT_CHANGE_VALUE, false)
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.layoutHeader.tvBaseTitle.text = "实名认证"
        mDatabind.layoutHeader.viewLine.gone()

        initPrivate()

        mDatabind.ivCheckBox.clickNoRepeat {
            isCheck = !isCheck
            checkBoxStatus()
        }

        // 用户名输入
        mDatabind.editUserName.afterTextChange {
            userName = it.isNotEmpty()
            checkBoxStatus()
        }

        // 用户身份证输入
        mDatabind.editIdCard.afterTextChange {
            idCard = it.isNotEmpty()
            checkBoxStatus()
        }

        mDatabind.rootView.clickNoRepeat {
            KeyboardUtils.hideSoftInput(it)
        }

        mDatabind.btnOpenRealPage.clickNoRepeat {
            // All three flags must be true; in any other case only the toast is shown and no
            // request is sent.
            if (userName && idCard && isCheck) {
                openAuthentication()
            } else {
                toast("请勾选同意下方协议后开始认证!")
            }
        }

    }

    private fun openAuthentication() {
        // These locals shadow the flag fields and hold the trimmed field text that is sent with
        // the request.
        val userName = mDatabind.editUserName.textStringTrim()
        val idCard = mDatabind.editIdCard.textStringTrim()

        loadingPopup.setTitle("认证中...")
        loadingPopup.show()
        // The outcome arrives later through changeUpdateStatus, and the observer in createObserver
        // dismisses this popup.
        mViewModel.idCardBind(userName, idCard)

    }

    override fun createObserver() {
        super.createObserver()
        // Each result dismisses the loading popup; success always finishes this screen, while
        // failure keeps it open with a toast so the user can retry.
        mViewModel.changeUpdateStatus.observe(this) { resultState ->
            loadingPopup.dismiss()
            if (resultState.isSuccess) {
                if (isJumpBack) {
                    // Notifies the event listeners that real-name setup for payment is done; no
                    // success screen is opened on this path.
                    eventViewModel.evenEval.value = EventBean(eventViewModel.EVENT_CHANGE_REALNAME_PAY_SET, "")
                } else {
                    startAct(UserSettingRealNameSucActivity::class.java)
                }
                finish()
            } else {
                toast(resultState.errorMsg)
            }
        }
    }

    /**
     * Picks the checkbox image from isCheck alone; the field flags that also call this method do
     * not change the image.
     */
    private fun checkBoxStatus() {
        if (isCheck) {
            mDatabind.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_check_image))
        } else {
            mDatabind.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_uncheck_image))
        }
    }

    private fun initPrivate() {
        val str = "我已阅读并同意" + "《隐私政策》"
        val wordtoSpan = SpannableStringBuilder(str)
        // The span covers the last six characters, the bracketed title: the prefix has seven
        // characters, so the 13-character string is coloured from index 7 to 13.
        wordtoSpan.setSpan(
            //设置指定位置文字的颜色
            ForegroundColorSpan(Color.parseColor("#333333")),
            str.length - 6,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same index range is made clickable, and a tap opens the web view screen with a page
        // address and title passed as extras.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(applicationContext, ShowWebViewActivity::class.java)
                intent.putExtra("jumpUrl", "https://app.example/resource/user_privacy.html")
                intent.putExtra("title", "隐私协议")
                startActivity(intent)
            }

            // Runs after the default link styling, so its underline and colour settings replace
            // the link defaults.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去除超链接的下划线
                ds.color = Color.parseColor("#333333")
                ds.clearShadowLayer()
            }
        }
        //设置文字的单击事件
        wordtoSpan.setSpan(
            clickableSpan,
            str.length - 6,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mDatabind.tvPrivateText.text = wordtoSpan
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would do nothing.
        mDatabind.tvPrivateText.movementMethod = LinkMovementMethod.getInstance()
    }

}
