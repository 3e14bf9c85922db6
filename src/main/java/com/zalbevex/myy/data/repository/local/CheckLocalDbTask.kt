/*
 * Reads every DbPraiseBean row through LitePal inside async on the caller's scope and yields true
 * only when that table holds no rows.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.db.DbPraiseBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.litepal.LitePal

/**
 * 用户互动信息数据是否为空
 */
class CheckLocalDbTask() {

    suspend operator fun invoke(scope: CoroutineScope)= scope.async {
        val dbFollowBeans = LitePal.findAll(DbPraiseBean::class.java)
        return@async dbFollowBeans.isEmpty()
    }.await()

}
