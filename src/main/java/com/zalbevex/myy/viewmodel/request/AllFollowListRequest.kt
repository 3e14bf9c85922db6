/*
 * Loads the full follow list through apiService.getAllFollowList, taking no arguments and
 * returning the response as received.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.db.DbFollowBean

internal suspend fun allFollowListRequest(): ApiResponse<ArrayList<DbFollowBean>> {
    return apiService.getAllFollowList()
}
