/*
 * Suspending call that quits a group by passing the params map to the API service as given.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse

/**
 * 退出群聊
 */
suspend fun quitGroupByIdRequest(params: HashMap<String, String>): ApiResponse<Map<String, String>> {
  return apiService.quitGroupById(params)
}
