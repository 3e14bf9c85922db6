/*
 * Suspending step that hands the network user list to the local data manager's nameMember2Py and
 * returns the list it gives back.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.data.repository.local.localDataManger

suspend fun saveAddressBookUsers(userListNet: ArrayList<UserInfoSave>): ArrayList<UserInfoSave> {
  return localDataManger.nameMember2Py(userListNet)
}
