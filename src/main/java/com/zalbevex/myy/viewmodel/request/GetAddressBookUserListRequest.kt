/*
 * Reads the address book from local storage through localDataManger, not through the API service.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.data.repository.local.localDataManger

// 请求通讯录列表
suspend fun getAddressBookUserListRequest(): ArrayList<UserInfoSave> {
    return localDataManger.getLocalMessageBookList()
}
