/*
 * Wraps the city-list call as a suspend function object, usable wherever a suspend () ->
 * ApiResponse block is expected.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CatGangCityBean

internal class CatGangCityRequest : suspend () -> ApiResponse<ArrayList<CatGangCityBean>> {
    override suspend fun invoke(): ApiResponse<ArrayList<CatGangCityBean>> =
        apiService.getCatGangCity()

}
