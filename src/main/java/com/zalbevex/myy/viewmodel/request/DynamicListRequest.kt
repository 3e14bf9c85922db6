/*
 * Calls apiService.getCatGangHouseSquareDynamicList with the caller's map, held by reference, when
 * invoked.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

internal class DynamicListRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.getCatGangHouseSquareDynamicList(map)
}
