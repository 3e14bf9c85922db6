package com.zalbevex.myy.data.model.bean

/**
 * 用户伴侣（合伙人）详情
 * partner_id is "" when the user has no partner; partners_info holds the user and the partner.
 */
data class WishPartnerBean(
    var partner_id: String = "",
    var cat_count: Int = 0,
    var partners_info: ArrayList<PartnersInfoInfo> = arrayListOf()
) {
    data class PartnersInfoInfo(
        var user_id: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var gender: String = "",
        var address: String = ""
    )
}
