/*
 * Wraps any payload as one row of a sectioned list, flagging it as header or item and tracking
 * selection.
 */
package com.zalbevex.myy.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity

class FileLoaderSection : SectionEntity {
    var isSection = false
    var data: Any

    // 自定义属性，选中状态
    var isSelect: Boolean = false

    constructor(isSection: Boolean, data: Any) {
        this.isSection = isSection
        this.data = data
    }

    /**
     * The header flag comes straight from isSection, set in the constructor.
     */
    override val isHeader: Boolean
        get() = isSection
}
