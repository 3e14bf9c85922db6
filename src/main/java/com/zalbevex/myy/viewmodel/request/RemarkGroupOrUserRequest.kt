/*
 * Suspending call that saves a remark by passing the params map straight to the API service.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

/**
 * 保存备注
 */
suspend fun remarkGroupOrUserRequest(params: HashMap<String, String>): ApiResponseNotData {
  return apiService.remarkGroupOrUser(params)
}
