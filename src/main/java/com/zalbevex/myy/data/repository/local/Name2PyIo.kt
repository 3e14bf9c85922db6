/*
 * Tags each user with the uppercase first letter of the nickname's phonetic spelling, or "#"
 * otherwise. It then returns the users in a new list sorted by that tag.
 */
package com.zalbevex.myy.data.repository.local

import com.zalbevex.myy.app.chat.model.UserInfo
import io.rong.imkit.utils.CharacterParser
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.name2PyIo(userList: ArrayList<UserInfo>): ArrayList<UserInfo> =
    async {
        val list = ArrayList<UserInfo>()
        userList.forEach {
            //定义默认展示值
            var py = "#"
            // When getSelling gives null or an empty string, the "#" default is kept.
            val selling: String? =
                CharacterParser.getInstance().getSelling(it.nickname)
            if (selling != null && selling.isNotEmpty()) {
                py = selling.substring(0, 1).uppercase(
                    Locale.ROOT
                )
            }
            // A first character outside A–Z, such as a digit, falls back to "#". A spelling
            // starting with "z" becomes "Z".
            if (py.matches("[A-Z]".toRegex())) {
                it.py = (py.uppercase(Locale.ROOT))
            } else {
                it.py = ("#")
            }
            list.add(it)
        }
        // "@" sorts before every other tag and "#" after every other one. For example, "B" against
        // "#" hits the o2 check and returns -1, so "B" comes first.
        list.sortWith(Comparator { o1: UserInfo, o2: UserInfo ->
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
