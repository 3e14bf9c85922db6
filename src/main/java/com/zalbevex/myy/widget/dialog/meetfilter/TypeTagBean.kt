/*
 * Pairs a tag with a mutable selection flag that TypeTagAdapter reads to style its chip.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import com.zalbevex.myy.data.model.enums.TagType

class TypeTagBean(
    var isSelect : Boolean = false,
    var data : TagType
)
