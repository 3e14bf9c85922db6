/*
 * A LinearLayout that inflates a privacy-consent row with a check box, a consent sentence and a
 * WeChat login button. Tapping the box flips isCheck and swaps its icon. The login button reads
 * isCheck when tapped: unchecked shows a centered toast, checked calls App.instance.regToWx(). Two
 * bracketed titles in the sentence become bold, colored links, and each opens ShowWebViewActivity
 * with a URL and a title extra.
 */
package com.zalbevex.myy.widget.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalbevex.myy.App
import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.util.code.ToastUtils

class LoginPrivacyView : LinearLayout {

    /**
     * These are bound in init() from the inflated layout, and findViewById leaves one null if the
     * layout lacks its id.
     */
    var ivCheckBox: ImageView? = null
    var tvPrivateText: TextView? = null
    var ivBtnWeChatLogin: ImageView? = null
    var privacyLayout: View? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context, attr: AttributeSet?) {
        // Inflate first so that the findViewById calls below can reach the children now attached
        // to this view.
        inflate(context, R.layout.layout_privacy_other_login, this)
        ivCheckBox = findViewById(R.id.ivCheckBox)
        tvPrivateText = findViewById(R.id.tvPrivateText)
        ivBtnWeChatLogin = findViewById(R.id.ivBtnWeChatLogin)
        privacyLayout = findViewById(R.id.privacyLayout)

        ivCheckBox?.clickNoRepeat {
            isCheck = !isCheck
            checkBoxStatus()
        }
        ivBtnWeChatLogin?.clickNoRepeat {
            if (!isCheck) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(context.getString(R.string.pls_check_privacy))
            } else {
                App.instance.regToWx()
            }
        }
        initPrivate()
    }

    /**
     * This initializer runs before init() even though it is declared later, because secondary
     * constructor bodies run after all property initializers. Starting at false blocks login until
     * the box is tapped.
     */
    var isCheck = false

    private fun checkBoxStatus() {
        ivCheckBox?.setImageDrawable(ContextCompat.getDrawable(appContext, if (isCheck) R.drawable.ic_check_image else R.drawable.ic_uncheck_image))
    }

    private fun initPrivate() {
        var spanString = SpannableStringBuilder()
        // The span offsets are tied to this exact text. The first 《 is at 7, so 7 to 7 + 6 = 13
        // covers 《用户协议》. The last 》 is at 19, so 19 - 5 = 14 to 20 covers 《隐私政策》. If a bracket
        // goes missing, indexOf returns -1 and setSpan throws.
        var noticeString = "我已阅读并同意《用户协议》、《隐私政策》,未注册绑定的手机号验证成功后将自动注册。"
        spanString.append(noticeString)
        var userAgrementIndex = noticeString.indexOf("《")
        var privacyIndex = noticeString.lastIndexOf("》")
        //user agreement link.
        var clickUser = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(appContext, ShowWebViewActivity::class.java)
                intent.putExtra("jumpUrl", "https://legal.example/resource/user.html")
                intent.putExtra("title", "用户协议")
                // This flag is required because the activity is started from the application
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and reapplies the ForegroundColorSpan color,
                // so links draw like the bold text.
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.colorTextColor_1f) //设置颜色
                ds.clearShadowLayer()
            }
        }
        spanString.setSpan(clickUser, userAgrementIndex, userAgrementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(StyleSpan(Typeface.BOLD),
                userAgrementIndex, userAgrementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.colorTextColor_1f)),
                userAgrementIndex, userAgrementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //privacy policy link.
        var clickPrivate = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(appContext, ShowWebViewActivity::class.java)
                intent.putExtra("jumpUrl", "https://legal.example/resource/user_privacy.html")
                intent.putExtra("title", "隐私政策")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.colorTextColor_1f) //设置颜色
                ds.clearShadowLayer()
            }
        }
        spanString.setSpan(clickPrivate, privacyIndex - 5, privacyIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(StyleSpan(Typeface.BOLD),
                privacyIndex - 5, privacyIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.colorTextColor_1f)),
                privacyIndex - 5, privacyIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrivateText?.text = spanString
        // Without LinkMovementMethod the TextView never routes touches to ClickableSpan.onClick,
        // so the links would draw but not respond.
        tvPrivateText?.movementMethod = LinkMovementMethod.getInstance()
    }

}
