/*
 * Requests the sample video list via apiService.getAuthVideo, taking no arguments and returning
 * the response unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.SampleVideoInfo

internal suspend fun authVideoRequest(): ApiResponse<ArrayList<SampleVideoInfo>> {
    return apiService.getAuthVideo()
}
