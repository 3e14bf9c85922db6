/*
 * Reads every DbFollowBean row through LitePal inside async on the caller's scope and yields true
 * only when that table holds no rows.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.data.model.bean.db.DbFollowBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.litepal.LitePal

/**
 * 关注的人数据是否为空
 */
class CheckLocalFollowDbTask() {

    suspend operator fun invoke(scope: CoroutineScope)= scope.async {
        val dbFollowBeans = LitePal.findAll(DbFollowBean::class.java)
        return@async dbFollowBeans.isEmpty()
    }.await()

}
