package com.zalbevex.myy.data.model.bean

/**
 * 首页猫咪（用户家的猫）
 * is_auth is 1 when the cat is verified; partner_info is the owner's partner (no partner object,
 * so a null user_id, when there is none).
 */
data class HomeCatBean(
    var cat_id: String = "",
    var cat_name: String = "",
    var cat_avatar: String = "",
    var user_id: String = "",
    var wish_count: Int = 0,
    var is_auth: Int? = null,
    var user_info: AllUserInfo = AllUserInfo(),
    var partner_info: Partner = Partner()
) {
    data class Partner(var user_id: String? = null, var nickname: String = "", var avatar: String = "", var gender: String = "")
}
