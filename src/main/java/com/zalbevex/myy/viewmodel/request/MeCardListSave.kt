/*
 * Hands the list to localDataManger.parPraiseMeCardList and returns whatever list that call
 * yields.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.repository.local.localDataManger

suspend fun meCardListSave(itemList: ArrayList<CardBeanList>): ArrayList<CardBeanList> {
    return localDataManger.parPraiseMeCardList(itemList)
}
