package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.SchoolActBean

internal class CatGangCitySchoolRequest(
    private val map: Map<String, String>
) : suspend () -> ApiResponse<SchoolActBean> {

    /**
     * Holds the caller's map itself, so entries added before invoke are sent.
     */
    override suspend fun invoke(): ApiResponse<SchoolActBean> =
        apiService.getCatGangCitySchool(map)
}
