/*
 * Suspending wrapper that fetches the other unread message counts from the API service and returns
 * the response unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.cyleto.common.network.BaseResponse

/**
 * 获取其他+未读
 */
suspend fun otherMsgCountRequest(): BaseResponse<OtherMsgNumSave> {
  return apiService.getOtherMsgCount()
}
