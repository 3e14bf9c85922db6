/*
 * Builds the static about screen: a header with a back button, fixed app name and version text,
 * two links that open the agreement pages inside the app, and a button that copies the shown email
 * address. All behaviour is set up once in initView through click handlers.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpAboutHtml
import com.zalbevex.myy.databinding.ActivityAboutMeBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.util.code.ClipboardUtils

class AboutActivity: BaseActivity<EmptyStatusViewModel, ActivityAboutMeBinding >() {
    override fun layoutId(): Int = R.layout.activity_about_me

    override fun isTranslucentStatus(): Boolean = true

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "关于猫久夕"
        // Hides the divider under the shared header, as the other settings screens do.
        mDatabind.layoutHeader.viewLine.gone()
        //信息
        mDatabind.tvAppName.text = "猫久夕"
        // A fixed string, not read from the installed package, so it changes only when this line
        // is edited.
        mDatabind.tvVersionCode.text = "V2.1.0"
        //查看隐私协议
        mDatabind.tvPrivacyAgreement.clickNoRepeat {
            // Both agreements open through jumpAboutHtml with the title shown on that page and the
            // document address.
            jumpAboutHtml(
                "隐私协议",
                "https://docs.example/resource/user_privacy.html"
            )
        }
        //查看用户协议
        mDatabind.tvUserAgreement.clickNoRepeat {
            jumpAboutHtml(
                "用户协议",
                "https://docs.example/resource/user.html"
            )
        }

        //复制邮箱
        mDatabind.tvCopy.clickNoRepeat {
            // Copies whatever tvEmail currently shows, so the address comes from the layout, not
            // from this class.
            ClipboardUtils.copyText(mDatabind.tvEmail.text)
            toast("复制成功")
        }
    }


}
