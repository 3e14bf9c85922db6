/*
 * Wraps any data object with an item type, one of the three constants, for a multi-type list
 * adapter.
 */
package com.zalbevex.myy.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class MeDynamicMultipleBean(var data:Any, override val itemType: Int)  : MultiItemEntity{
    companion object{
        const val Header:Int = 1
        const val Content:Int = 2
        const val Footer:Int = 3
    }
}
