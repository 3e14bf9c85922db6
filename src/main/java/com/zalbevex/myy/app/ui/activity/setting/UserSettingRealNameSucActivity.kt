/*
 * Shows the real-name details already bound to the account once verification has succeeded.
 * initView sets up the header and asks the view model for the bound info. createObserver listens
 * on realNameInfo and fills the name and ID number views, or shows the error message on failure.
 */
package com.zalbevex.myy.app.ui.activity.setting

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.databinding.ActivityUserSettingRealnameSucBinding
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.gone

/**
 * Description:实名认证成功
 */
class UserSettingRealNameSucActivity : BaseActivity<RequestSettingViewModel, ActivityUserSettingRealnameSucBinding>() {

    override fun layoutId(): Int = R.layout.activity_user_setting_realname_suc

    override fun isTranslucentStatus(): Boolean {
        return true
    }

    override fun isStatusBarDarkTheme(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        getStatusBarLinearLayout(mDatabind.toolbar)

        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.layoutHeader.tvBaseTitle.text = "实名认证"
        mDatabind.layoutHeader.viewLine.gone()

        // The answer is delivered to realNameInfo, which is observed in createObserver.
        mViewModel.getIdCardBindInfo()

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.realNameInfo.observe(this) { resultState ->
            if (resultState.isSuccess) {
                // If a success carries null data, the name and number views are left as they were.
                resultState.data?.let {
                    mDatabind.tvUserName.text = it.idcard_name
                    mDatabind.tvIdCardNum.text = it.idcard_num
                }
            } else {
                toast(resultState.errorMsg)
            }
        }
    }

}
