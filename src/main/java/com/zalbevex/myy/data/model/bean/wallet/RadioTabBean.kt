/*
 * Holds a tab title and whether it is selected, which defaults to unselected.
 */
package com.zalbevex.myy.data.model.bean.wallet

class RadioTabBean(var title:String,var isSelect:Boolean = false) {
}
