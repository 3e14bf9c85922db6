/*
 * Loads the full praise list through apiService.getAllPraiseList, taking no arguments and
 * returning the response as received.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean

internal suspend fun allPraiseListRequest(): ApiResponse<ArrayList<DbPraiseBean>> {
    return apiService.getAllPraiseList()
}
