/*
 * Carries one user's profile as plain mutable properties: identity and text fields, social and
 * like counters, cat owner and master flags, and house status values with expiry times kept as
 * strings.
 */
package com.zalbevex.myy.data.model.bean

/**
 * Every String, List, Related and AddressInfo parameter has no default and must be passed, while
 * each Int counter or flag defaults to 0 and cat_master_count defaults to the string "0".
 */
class UserDetailBean(
    var avatar: String,
    var coin: String,
    var gender: String,
    var location: String,
    var nickname: String,
    var remark: String,
    var recruit_status: Int = 0,//收养宣言状态
    var signature: String,
    var tags: List<Any>,
    var update_time: String,
    var user_id: String,
    var birth: String,
    var related: Related,
    var address: AddressInfo,
    var birth_format: String,
    //封面图片
    var backround: String,
    var follow_count: Int = 0,
    var fans_count: Int = 0,
    var praise_count: Int = 0,
    //动态点赞数
    var diary_like_count: Int = 0,
    //情报点赞数
    var subject_like_count: Int = 0,
    //用户群ID
    var owner_group_id: String,
    var cat_master_count: String = "0",
    var is_cat_owner: Int = 0,
    var is_cat_master: Int = 0,
    var virtual_cat_count: Int = 0,
    var cat_count: Int = 0,
    var have_cat: Int = 0,
    var is_online: Int = 0,
    var unread_letter: Int = 0,
    var cat_owner_house_status: Int = 0,
    var cat_owner_expired_time: String,
    var cat_master_house_status: Int = 0,
    var cat_master_house_expired_time: String
)
