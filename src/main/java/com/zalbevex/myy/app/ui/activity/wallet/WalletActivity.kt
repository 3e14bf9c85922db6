/*
 * Shows the user's coin balance and opens the detail and recharge screens. The balance is
 * requested in onResume, so it is fetched again each time the screen returns to the front,
 * including after recharging. createObserver writes each successful result both to CacheUtil and
 * to the balance label.
 */
package com.zalbevex.myy.app.ui.activity.wallet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.util.CacheUtil
import com.zalbevex.myy.data.model.bean.WalletBean
import com.zalbevex.myy.databinding.ActivityWalletBinding
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.cyleto.common.ext.view.clickNoRepeat

/**
 * 我的钱包
 */

class WalletActivity : BaseActivity<RequestUserViewModel, ActivityWalletBinding>() {
    var alipayStatus = 0
    var idCardStatus = 0
    override fun layoutId(): Int = R.layout.activity_wallet
    val mViewModeSetting: RequestSettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarRelativeLayout(mDatabind.toolbar)
        mDatabind.layoutHeader.tvBaseTitle.text = "我的钱包"
        mDatabind.layoutHeader.tvBtnRight.text = "明细"
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }
        mDatabind.layoutHeader.tvBtnRight.clickNoRepeat {
            val bundle = Bundle()
            // Both extras are 0, the index of the first tab on the detail screen.
            bundle.putInt("type",0)
            bundle.putInt("pos", 0)
            startAct(AccountDetailsActivity::class.java, bundle)
        }
        mDatabind.tvRecharge.clickNoRepeat {
            startAct(RechargeActivity::class.java)
        }
    }

    override fun onResume() {
        // Fetching here rather than in initView refreshes the balance whenever the user comes back
        // from another screen.
        super.onResume()
        getData()
    }

    private fun getData() {
        mViewModel.getCoinInfo()
    }

    override fun createObserver() {
        super.createObserver()
        // Only a successful state with non-null data is acted on; failures and empty data leave
        // the last balance on screen. The coin is cached as text before it is shown, so the stored
        // value and the label always match.
        mViewModel.userCoinInfo.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                val data: WalletBean? = resultState.data
                if (data != null) {
                    CacheUtil.setUserCoin(data.coin.toString())
                    mDatabind.tvWalletBalanceNum.text= data.coin.toString()
                }
            }
        })
    }
    //是否是透明状态栏
    override fun isTranslucentStatus(): Boolean {
        return true
    }


}
