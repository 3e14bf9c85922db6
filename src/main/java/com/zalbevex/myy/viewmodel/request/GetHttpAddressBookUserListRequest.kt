/*
 * Fetches the address book from the server, the network counterpart of
 * getAddressBookUserListRequest's local read.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.network.apiService
import com.cyleto.common.network.BaseResponse

// 请求服务器通讯录列表
suspend fun getHttpAddressBookUserListRequest(): BaseResponse<ArrayList<UserInfoSave>> {
    return apiService.getAddressBookListUser()
}
