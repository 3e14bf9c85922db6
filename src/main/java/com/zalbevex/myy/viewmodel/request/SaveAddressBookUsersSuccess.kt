/*
 * Success callback for the processed address book list: it queues an asynchronous LitePal save of
 * the given users and publishes a success state with the same list.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.ext.util.logi
import org.litepal.LitePal

class SaveAddressBookUsersSuccess(private val viewModel: ImViewModel) : Function1<ArrayList<UserInfoSave>, Unit> {
  override fun invoke(it: ArrayList<UserInfoSave>) {
    //开启线程保持本地list用与刷新
    LitePal.saveAllAsync(it).listen { b ->

      logi("$b ==sava user", tag = "SamTag")
    }
    // This runs without waiting for the save, so observers may get the list before it is stored.
    viewModel.addressBookUserList.value = UpdateUiState(isSuccess = true, data = it)
  }

}
