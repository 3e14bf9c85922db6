/*
 * Adapter for the reward grid. Its init builds six fixed packages into rewardList, which the
 * dialog hands back through setNewInstance. convert binds each RewardType's image, title and coin
 * count, and gives the selected cell a bordered background and every other cell a transparent one.
 */
package com.zalbevex.myy.widget.dialog.reward

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbevex.myy.R
import com.zalbevex.myy.data.model.enums.RewardType

class RewardAdapter : BaseQuickAdapter<RewardBean, BaseViewHolder>(R.layout.adapter_reward_item) {

    var rewardList = arrayListOf<RewardBean>()

    init {
        // Registering rootView routes a tap anywhere on a cell to the dialog's onItemChildClick.
        addChildClickViewIds(R.id.rootView)

        // Only the first package starts selected, so confirming without tapping any cell uses it.
        rewardList.add(RewardBean(true, RewardType.ALMS_PACKAGE_5))
        rewardList.add(RewardBean(false, RewardType.ALMS_PACKAGE_10))
        rewardList.add(RewardBean(false, RewardType.ALMS_PACKAGE_100))
        rewardList.add(RewardBean(false, RewardType.ALMS_PACKAGE_1000))
        rewardList.add(RewardBean(false, RewardType.ALMS_PACKAGE_2000))
        rewardList.add(RewardBean(false, RewardType.ALMS_PACKAGE_5000))
    }

    override fun convert(holder: BaseViewHolder, item: RewardBean) {
        holder.setImageResource(R.id.ivShowItem, item.reward.res)
        holder.setText(R.id.tvShowItem, item.reward.title)
        holder.setText(R.id.tvShowCoinItem, item.reward.coinNum.toString())
        // Both branches set a background because holders are reused, so a recycled cell must not
        // keep an earlier border.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.rootView, R.drawable.shape_bg_white_8_border_fff)
        } else {
            holder.setBackgroundResource(R.id.rootView, R.drawable.shape_bg_tran)
        }
    }
}
