/*
 * Saves a list of praise records with one LitePal saveAll call and hands back its Boolean outcome.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.litepal.LitePal

suspend fun LocalDataManger.insertPraiseByKindIdIo(praiseList:ArrayList<DbPraiseBean>):Boolean = coroutineScope {
    async {
        LitePal.saveAll(praiseList)
    }.await()
}
