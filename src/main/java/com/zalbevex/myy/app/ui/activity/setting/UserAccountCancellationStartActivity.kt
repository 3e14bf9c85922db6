/*
 * Shows the first step of account cancellation: the user's coin balance, an agreement line with a
 * tappable title, and a checkbox that gates the Next button to the selection screen. isCheck holds
 * the checkbox state, and each tap flips it and re-syncs the icon and the button. This page is not
 * finished when Next is pressed, so it stays in the back stack until the shared event view model
 * posts the cancellation close event.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.annotation.SuppressLint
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
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationStartBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

/**
 * 账号注销开始页
 */
class UserAccountCancellationStartActivity: BaseActivity<EmptyStatusViewModel, ActivityUserAccountCancellationStartBinding>() {
    /**
     * Starts unchecked; only checkBoxStatus turns this flag into the icon and the Next button's
     * enabled state.
     */
    var isCheck =false
    /**
     * 设置布局
     */
    override fun layoutId(): Int {
        return R.layout.activity_user_account_cancellation_start
    }

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "账户注销"
        mDatabind.layoutHeader.viewLine.gone()  //隐藏底部线

        initPrivate()
        mDatabind.btnNext.clickNoRepeat {
            startAct(
                UserAccountCancellationSelectActivity::class.java
            )
        }

        //猫贝余额
        mDatabind.tvCoinNum.text = "当前猫贝剩余：${CacheUtil.getUserCoin()}"
        //复选框状态
        mDatabind.ivCheckBox.clickNoRepeat {
            // Written as "=!", this assigns the negation, so each tap toggles the flag.
            isCheck =! isCheck
            checkBoxStatus()
        }
    }

    private fun checkBoxStatus(){
        if (isCheck) {
            mDatabind.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.ic_check_image))
        }else{
            mDatabind.ivCheckBox.setImageDrawable(ContextCompat.getDrawable(appContext,R.drawable.ic_uncheck_image))
        }
        // Next is enabled exactly when the box is checked; before the first tap, the button keeps
        // whatever state the layout gives it.
        mDatabind.btnNext.isEnabled = isCheck
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPrivate() {
        val privacy = "我已阅读并同意《猫久夕账户注销协议》"
        val spanString = SpannableStringBuilder(privacy)
        // Eleven is the length of the bracketed agreement title including both brackets, so the
        // span covers just that title; changing the text means changing this count.
        val start = privacy.length - 11
        val end = privacy.length
        val coloredSpan = ForegroundColorSpan(Color.parseColor("#333333"))
        spanString.setSpan(coloredSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(applicationContext, ShowWebViewActivity::class.java)
                intent.putExtra("jumpUrl", "https://privacy.example/resource/user_privacy.html")
                intent.putExtra("title", "隐私协议")
                startActivity(intent)
            }

            // Drops the default link underline and forces the same color as the foreground span,
            // so the link looks like plain dark text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#333333")
                ds.clearShadowLayer()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvPrivateText.text = spanString
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        mDatabind.tvPrivateText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createObserver() {
        super.createObserver()
        eventViewModel.evenEval.observe(this) {
            // Any other event string is ignored here.
            if (it.evalStr==eventViewModel.EVENT_CANCELLATION_CLOSE_PAGE){
                //关闭账户注销开始页
                finish()
            }
        }
    }

    /**
     * A translucent status bar with dark icons.
     */
    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true
}
