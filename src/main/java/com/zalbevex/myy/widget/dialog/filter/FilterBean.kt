/*
 * Holds one filter option: selection state, value id, label, hint and group key.
 */
package com.zalbevex.myy.widget.dialog.filter

class FilterBean(
    var isSelect: Boolean,
    var id: String,
    var title: String,
    var hint: String = "",
    var key: String = ""
) {
}
