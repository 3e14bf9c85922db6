/*
 * Full-screen popup that shows the image, title and coin cost of one given RewardBean's reward.
 * Its button and its root view both only dismiss it, and it has no callback.
 */
package com.zalbevex.myy.widget.dialog.reward

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalbevex.myy.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cyleto.common.ext.view.clickNoRepeat

class CenterRewardSucDialog(
    var mContext: Context,
    var rewardBean: RewardBean
) : FullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvBtnSuc).clickNoRepeat {
            dismiss()
        }

        findViewById<View>(R.id.rootView).clickNoRepeat {
            dismiss()
        }

        // These values come from the bean's RewardType, the same fields each grid cell in the
        // selection list shows.
        findViewById<ImageView>(R.id.ivShowItem).setImageResource(rewardBean.reward.res)
        findViewById<TextView>(R.id.tvShowName).text = rewardBean.reward.title
        findViewById<TextView>(R.id.tvShowCoinItem).text = rewardBean.reward.coinNum.toString()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_reward_select_next
}
