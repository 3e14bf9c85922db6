/*
 * Suspending user info request that turns the params map into a JSON request body and posts it
 * through the API service.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.RetrofitUtil
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ImUserInfoListInfo
import com.cyleto.common.network.BaseResponse
import okhttp3.RequestBody

suspend fun userInfoRequest(params: HashMap<String, Any>): BaseResponse<ImUserInfoListInfo> {
  // 将参数放入个人自定义的弄方法里面转成requestBody
  var body: RequestBody = RetrofitUtil.createJsonRequest(params)
  return apiService.getUserInfoSus(body)
}
