/*
 * Calls apiService.cancelUserDestroy with no arguments and returns its data-less response as is.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

internal suspend fun cancelUserDestroyRequest(): ApiResponseNotData {
    return apiService.cancelUserDestroy()
}
