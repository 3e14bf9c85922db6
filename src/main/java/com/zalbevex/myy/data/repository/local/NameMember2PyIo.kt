/*
 * Sets each member's py tag from the nickname through LocalDataManger.strToPy and returns the
 * members in a new list sorted by that tag.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.chat.model.UserInfoSave
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.nameMember2PyIo(
    dataManger: LocalDataManger,
    userList: ArrayList<UserInfoSave>
): ArrayList<UserInfoSave> =
    async {
        val list = ArrayList<UserInfoSave>()
        userList.forEach {
            // The elements themselves are changed, so the caller's objects also carry the new tag.
            it.py = dataManger.strToPy(it.nickname)
            list.add(it)
        }
        // Same ordering as name2PyIo: "@" first, "#" last, and all other tags compared as plain
        // strings.
        list.sortWith(Comparator { o1: UserInfoSave, o2: UserInfoSave ->
            if (o1.py == o2.py) {
                0
            } else if (o1.py == "@" || o2.py == "#") {
                -1
            } else if (o1.py == "#" || o2.py == "@") {
                1
            } else {
                //按字母顺序排列
                o1.py.compareTo(o2.py)
            }
        })
        return@async list
    }.await()
