/*
 * Reads the bundled city.json asset and parses it with Gson into CityInfo entries. It then drops
 * entries whose city contains either of two fixed substrings. Any failure while opening or parsing
 * is printed and yields an empty list.
 */
package com.zalbevex.myy.data.repository.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalbevex.myy.data.model.bean.CityInfo
import com.cyleto.common.base.appContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 读取文件
 */
suspend fun LocalDataManger.fetchAllCity(): ArrayList<CityInfo> = coroutineScope {
    async {
        try {
            val inputStream = appContext.assets.open("city.json")
            val cityJson = convertStreamToString(inputStream)
            val cityListType = object : TypeToken<ArrayList<CityInfo>>() {}.type
            val cityList: ArrayList<CityInfo> = Gson().fromJson(cityJson, cityListType)
            // Each filter keeps an entry only if its city lacks that text. The result is wrapped
            // in a new ArrayList because filter returns a List.
            ArrayList(cityList.filter {
                !it.city.contains("市辖区")
            }.filter {
                !it.city.contains("郊县")
            })
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<CityInfo>()
        }
    }.await()
}
