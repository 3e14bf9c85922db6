/*
 * Reward tiers, each with an icon drawable id, a Chinese title, a coin count and a product string.
 */
package com.zalbevex.myy.data.model.enums

import com.zalbevex.myy.R

enum class RewardType(var res:Int, var title:String, var coinNum:Int,var product:String) {

    /**
     * Each product string is coinNum followed by _ALMS_PACKAGE, so 5 gives 5_ALMS_PACKAGE; change
     * both together.
     */
    ALMS_PACKAGE_5(R.drawable.ic_reward_cc,"小铲子",5,"5_ALMS_PACKAGE"),
    ALMS_PACKAGE_10(R.drawable.ic_reward_ld,"铃铛",10,"10_ALMS_PACKAGE"),
    ALMS_PACKAGE_100(R.drawable.ic_reward_mlp,"小饭碗",100,"100_ALMS_PACKAGE"),
    ALMS_PACKAGE_1000(R.drawable.ic_reward_sn,"营养酸奶",1000,"1000_ALMS_PACKAGE"),
    ALMS_PACKAGE_2000(R.drawable.ic_reward_ml,"猫粮",2000,"2000_ALMS_PACKAGE"),
    ALMS_PACKAGE_5000(R.drawable.ic_reward_mw,"爱心小窝",5000,"5000_ALMS_PACKAGE")
}
