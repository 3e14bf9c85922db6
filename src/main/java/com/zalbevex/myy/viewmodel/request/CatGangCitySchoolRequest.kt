package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.getApiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.SchoolActBean
import kotlin.jvm.internal.Ref

internal class CatGangCitySchoolRequest(
    private val map: Ref.ObjectRef<HashMap<String, String>>
) : suspend () -> ApiResponse<SchoolActBean> {

    /**
     * Reads map.element on each call, so a map assigned to the ref after construction is the one
     * sent.
     */
    override suspend fun invoke(): ApiResponse<SchoolActBean> =
        getApiService().getCatGangCitySchool(map.element)
}
