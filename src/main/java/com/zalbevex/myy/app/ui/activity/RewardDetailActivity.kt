/*
 * Shows the details of one coin reward: sender avatar and name, reward type, amount, the amount
 * after a fee, and an optional note. The data arrives by one of two paths chosen in initView: a
 * server lookup by log id, whose result comes back through the coinAlmsDetail observer, or a JSON
 * bean carried in the intent extras. Both paths store the bean in rewardDetailBean and then call
 * setData, which fills the views. The extra read into type decides the sign of the amount and
 * which wallet the text names.
 */
package com.zalbevex.myy.app.ui.activity

import android.os.Bundle
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseActivity
import com.zalbevex.myy.app.ext.jumpUserCenter
import com.zalbevex.myy.app.ext.showImage
import com.zalbevex.myy.data.model.bean.RewardDetailBean
import com.zalbevex.myy.data.model.enums.RewardType
import com.zalbevex.myy.databinding.ActivityRewardContentBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestSettingViewModel
import com.cyleto.common.ext.view.clickNoRepeat
import com.cyleto.common.ext.view.visibleOrGone
import com.cyleto.common.util.code.GsonUtils

class RewardDetailActivity :
    BaseActivity<RequestSettingViewModel, ActivityRewardContentBinding>() {
    /**
     * Stays null until one of the two loading paths fills it, so the avatar click and setData do
     * nothing before then.
     */
    var rewardDetailBean: RewardDetailBean? = null

    var logId = ""
    var type = ""

    override fun initView(savedInstanceState: Bundle?) {
        getStatusBarLinearLayout(mDatabind.toolbar)

        val bundle = intent?.extras
        if (bundle != null) {
            logId = bundle.getString(eventViewModel.INTENT_ID, "")
            type = bundle.getString(eventViewModel.INTENT_CHANGE_HINT, "0")

            // A non-empty log id wins over any JSON extra; with no extras at all, nothing is
            // loaded and the screen stays blank.
            if (logId != "") {
                mViewModel.getCoinAlmsDetail(logId)
            } else {
                rewardDetailBean = GsonUtils.fromJson(
                    bundle.getString(eventViewModel.INTENT_CHANGE_VALUE),
                    RewardDetailBean::class.java
                )
                setData()
            }
        }

        mDatabind.layoutHeader.tvBaseTitle.text = ""
        mDatabind.layoutHeader.tvBtnBack.clickNoRepeat {
            finish()
        }

        mDatabind.niceIvUserHeader.clickNoRepeat {
            rewardDetailBean?.apply {
                this@RewardDetailActivity.jumpUserCenter(user_info.user_id)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only successful results are applied; a failed lookup leaves the views untouched.
        mViewModel.coinAlmsDetail.observe(this) { resultState ->
            if (resultState.isSuccess) {
                rewardDetailBean = resultState.data
                setData()
            }
        }
    }

    private fun setData() {
        rewardDetailBean?.apply {
            mDatabind.niceIvUserHeader.showImage(user_info.avatar)
            mDatabind.tvUserName.text = user_info.nickname
            // Without a matching reward type nothing further is shown
            val rewardType = RewardType.values().firstOrNull { it.product == this.trade_product } ?: return
            mDatabind.ivType.setImageResource(rewardType.res)
            mDatabind.tvType.text = rewardType.title.toString()
            val coinNum = rewardType.coinNum

            // With type "1" the amount is shown as is, and any other value, including the default
            // "0", gets a minus prefix, so 30 shows as "-30".
            mDatabind.tvShowCoinItem.text = if (type == "1") {
                coinNum.toString()
            } else {
                "-${coinNum}"
            }

            // 10% fee, at least 1
            val fee = 0.1 * coinNum
            mDatabind.tvLastCoin.text = buildString {
                append("手续费10%，")
                // The subtraction is done in Double, so the text shows a decimal: 5 coins gives
                // fee 0.5, raised to 1.0, and shows 4.0; 20 coins gives fee 2.0 and shows 18.0.
                append(((coinNum - (if (fee < 1.0) 1.0 else fee))))
                append("猫贝已存入")
                // The same type value picks the wallet wording, "我的" for "1" and "对方" otherwise.
                append(if (type == "1") "我的" else "对方")
                append("钱包")
            }

            mDatabind.tvNote.visibleOrGone(this.note != "")
            mDatabind.tvNote.text = this.note.toString()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_reward_content
    }

    override fun isStatusBarDarkTheme(): Boolean {
        return true
    }

    override fun isTranslucentStatus(): Boolean {
        return true
    }
}
