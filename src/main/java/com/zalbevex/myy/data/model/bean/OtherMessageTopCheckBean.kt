/*
 * Plain holder of a title, a count and a checked flag that defaults to false.
 */
package com.zalbevex.myy.data.model.bean

class OtherMessageTopCheckBean(var isCheck: Boolean = false , var title:String, var num:Int) {
}
