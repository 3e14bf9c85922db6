/*
 * Loads every saved contact from the local database, passes them through nameMember2Py and returns
 * the result in a new list.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.chat.model.UserInfoSave
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.litepal.LitePal

/**
 * 读取本地数据库通讯录
 */
suspend fun LocalDataManger.fetchLocalMessageBookList(): ArrayList<UserInfoSave> = coroutineScope {
    async {
        val arrayList = ArrayList<UserInfoSave>()
        // If findAll gives null, the empty list is returned.
        LitePal.findAll(UserInfoSave::class.java)?.let {
            arrayList += nameMember2Py(it as ArrayList<UserInfoSave>)
        }
        arrayList
    }.await()
}
