/*
 * Holds a user's id, nickname and avatar as three mutable strings.
 */
package com.zalbevex.myy.data.model.bean

class VmCatMatchBean(
    var user_id: String,
    var nickname: String,
    var avatar: String
)
