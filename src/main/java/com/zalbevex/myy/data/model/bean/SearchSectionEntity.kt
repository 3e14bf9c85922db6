/*
 * List entry whose itemType is one of the three constants below; it carries any data plus a
 * keyword string that defaults to empty.
 */
package com.zalbevex.myy.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchSectionEntity(override val itemType: Int,
    var type: Int , var data:Any, var keyWords:String = "") : MultiItemEntity {

    companion object{
        const val HEADER = 1
        const val CONTENT = 2
        const val FOOTER = 3
    }

}
