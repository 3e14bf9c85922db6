/*
 * Mutable holder pairing a selection flag with two integer counts.
 */
package com.zalbevex.myy.widget.dialog.filter

class MatchSetNumBean(var isSelect: Boolean, var num: Int, var coinNum: Int) {

}
