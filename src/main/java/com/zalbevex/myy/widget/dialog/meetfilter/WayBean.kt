/*
 * Pairs a travel way with a mutable selection flag that WayTypeAdapter reads to style its row.
 */
package com.zalbevex.myy.widget.dialog.meetfilter

import com.zalbevex.myy.data.model.enums.WayType

class WayBean(
    var isSelect: Boolean = false,
    var data: WayType
)
