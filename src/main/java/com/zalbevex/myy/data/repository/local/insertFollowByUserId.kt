/*
 * Saves a whole list of follow records in one LitePal batch call and returns its Boolean result.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.litepal.LitePal

suspend fun LocalDataManger.insertFollowByUserIdIo(collectList:ArrayList<DbFollowBean>):Boolean = coroutineScope {
    async {
        LitePal.saveAll(collectList)
    }.await()
}
