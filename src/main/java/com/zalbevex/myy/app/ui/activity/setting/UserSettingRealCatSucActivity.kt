/*
 * Shows the cat-owner verification status chosen by the "isRealCart" extra and lets the user start
 * verification again. "0" shows the in-review state, "1" shows completion with the next
 * verification time and hides the retry button, and "2" shows failure. Any other value leaves the
 * layout's default texts and image. The retry button opens a bottom confirmation dialog whose
 * confirm action forwards this page's extras to UserSettingRealCatActivity and finishes.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatSucBinding
import com.zalbevex.myy.viewmodel.page.EmptyStatusViewModel
import com.zalbevex.myy.widget.dialog.BottomTipDialog
import com.lxj.xpopup.XPopup
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.invisible
import com.cyleto.common.ext.view.visible

/**
 * Desc: 猫主认证状态展示
 */
class UserSettingRealCatSucActivity: BaseActivity<EmptyStatusViewModel,ActivityUserSettingRealCatSucBinding>() {
    /**
     * Defaults to "0" when the extra is missing, which shows the in-review state.
     */
    var isRealCart = "0"

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)

        intent?.extras?.apply {
            isRealCart = getString("isRealCart","0")
            // The branches match exact strings, so a value outside "0", "1" and "2" changes
            // nothing.
            when(isRealCart){
                "0"-> {
                    mDatabind.tvHintTip.visible()
                    mDatabind.tvRelTitle.text = "认证审核进行中，请耐心等待"
                    mDatabind.ivStatus.setImageResource(R.drawable.ic_rel_ing)
                    mDatabind.btnRetryReal.text = "我要重新提交认证"
                }
                "1"->{
                    // invisible keeps the hint's space in the layout; its text is still set below.
                    mDatabind.tvHintTip.invisible()
                    mDatabind.tvRelTitle.text = "认证已完成"
                    mDatabind.ivStatus.setImageResource(R.drawable.ic_rel_suc)
                    // Hidden so a completed verification offers no resubmit.
                    mDatabind.btnRetryReal.invisible()
                    // Falls back to an empty string, so the hint then shows the label with no time
                    // after it.
                    val expiredTime = getString("expiredTime","")
                    mDatabind.tvHintTip.text = "下次认证时间：$expiredTime"
                }
                "2"->{
                    mDatabind.tvRelTitle.text = "认证未通过"
                    mDatabind.ivStatus.setImageResource(R.drawable.ic_rel_fail)
                    mDatabind.btnRetryReal.text = "重新认证"
                }
            }
        }

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBaseTitle.text = "猫主认证"
        mDatabind.layoutHeader.viewLine.gone()

        mDatabind.btnRetryReal.clickNoRepeat {
            // isDestroyOnDismiss frees the dialog when it closes, so each tap builds a new one.
            XPopup.Builder(applicationContext)
                .isDestroyOnDismiss(true)
                .asCustom(BottomTipDialog(this,"确认重新认证","重新认证将覆盖之前提交的认证信息，可能需要更多的等待时间"){
                    // All extras, including "isRealCart", are passed on; with no extras the dialog
                    // only finishes this page.
                    intent.extras?.let { bundle->
                        startAct(UserSettingRealCatActivity::class.java,bundle)
                    }
                    finish()
                })
                .show()
        }


    }




    /**
     * 子类实现该方法返回具体的布局
     * return 布局id
     */
    override fun layoutId(): Int = R.layout.activity_user_setting_real_cat_suc

    /**
     * 是否暗色状体栏
     */
    override fun isStatusBarDarkTheme(): Boolean = true

    /**
     * 是否透明状体栏
     */
    override fun isTranslucentStatus(): Boolean = true
}
