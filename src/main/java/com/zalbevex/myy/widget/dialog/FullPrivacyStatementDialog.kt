/*
 * Shows the privacy statement as a full-screen popup and passes the user's agree or disagree
 * choice to the caller through action. onCreate builds a styled text in which two six-character
 * ranges near its end become colored links. Each link opens ShowWebViewActivity with a web address
 * and a heading. The popup never dismisses itself, so the caller decides what follows each code.
 */
package com.zalbevex.myy.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.zalbevex.myy.R
import com.zalbevex.myy.app.ui.activity.ShowWebViewActivity
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

class FullPrivacyStatementDialog(
    var mContext: Context,
    var action: (Int) -> Unit
) : FullScreenPopupView(mContext) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_statement
    }

    override fun onCreate() {
        super.onCreate()
        // Sends 0 without dismissing, so the caller must close the popup.
        findViewById<View>(R.id.tvBtnAgree).clickNoRepeat {
            action.invoke(0)
        }

        // Sends 1 and likewise leaves the popup open.
        findViewById<View>(R.id.tvBtnDisagree).clickNoRepeat {
            action.invoke(1)
        }

        val tvAgreement = findViewById<TextView>(R.id.tvPrivacyText)
        val appendStr = "亲爱的猫久夕用户您好！\n" +
                "您信息的隐私和安全对我们极为重要。\n" +
                "本应用尊重并保护所有用户的个人隐私权.为了给您提供更准确、更有个性的服务,本应用按照隐私政策的规定使用和披露您的个人信息.可阅读\n" +
                "《隐私协议》《用户协议》" +
                "\n您也可以可以通过“个人中心-设置-关于猫久夕-隐私政策”来阅读《猫久夕用户隐私政策》，如您对本政策有任何疑问，可通过 feedback@mails.example 联系我们。"
        val sapnableString = SpannableStringBuilder(appendStr)
        // Span offsets are counted back from the end of the text
        val nullStart = appendStr.length-100
        // nullEnd is length-100+6, which equals privacyStart at length-94, so the two link ranges
        // sit side by side with no gap. Changing any text after them shifts both ranges, so these
        // numbers must be edited together with the string.
        val nullEnd =nullStart+6
        val privacyStart= appendStr.length-94
        val privacyEnd =privacyStart+6

        sapnableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0041")), // 设置字体颜色
            nullStart, nullEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Makes the first range clickable; the ForegroundColorSpan above and updateDrawState below
        // paint it in the same color.
        sapnableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Passes the page address and the screen heading under the keys jumpUrl and
                    // title.
                    val intent = Intent(mContext, ShowWebViewActivity::class.java)
                    intent.putExtra("jumpUrl", "https://app.mails.example/resource/user_privacy.html")
                    intent.putExtra("title", "隐私协议")
                    mContext.startActivity(intent)
                }

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // Drops the default link underline and shadow so the range looks like plain
                    // colored text.
                    paint.isUnderlineText = false
                    paint.color = Color.parseColor("#FF0041")
                    paint.clearShadowLayer()
                }
            }, nullStart, nullEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sapnableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0041")), // 设置字体颜色
            privacyStart, privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Second link with the same styling, pointing at the user agreement page.
        sapnableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(mContext, ShowWebViewActivity::class.java)
                    intent.putExtra("jumpUrl", "https://app.mails.example/resource/user.html")
                    intent.putExtra("title", "用户协议")
                    mContext.startActivity(intent)
                }

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    paint.isUnderlineText = false
                    paint.color = Color.parseColor("#FF0041")
                    paint.clearShadowLayer()
                }
            }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvAgreement.text = sapnableString
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // neither link would open.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()

    }
}
