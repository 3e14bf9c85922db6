/*
 * Collects the object ids of every locally stored praise record of one kind, running the LitePal
 * query in an async block that is awaited at once.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.enums.PraiseType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.litepal.LitePal

suspend fun LocalDataManger.findPraiseByKindIdIo(kind: PraiseType):ArrayList<String> = coroutineScope {
    async {
        val favorIdList = ArrayList<String>()
        // The kind column is matched against the enum constant's name, not its ordinal.
        val favorList = LitePal.where("kind = ? ", kind.name).find(DbPraiseBean::class.java)
        favorList.forEach { favor ->
            favorIdList.add(favor.object_id)
        }
        favorIdList
    }.await()
}
