/*
 * Pairs a product with a selection flag for one row of a list.
 */
package com.zalbevex.myy.data.model.bean

class RechargeNumBean(val product: ProductBean,var isSelect:Boolean)  {

}
