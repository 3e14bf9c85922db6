/*
 * Pairs any payload with an integer item type for a multi-type list; the companion defines three
 * type codes.
 */
package com.zalbevex.myy.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

 class GroupMemberMultipleBean(var data: Any, override val itemType: Int) : MultiItemEntity {
    companion object {
        const val ITEM = 1
        const val ADD = 2
        const val SUB = 3
    }
}
