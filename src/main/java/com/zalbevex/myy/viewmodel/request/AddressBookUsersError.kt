/*
 * Error callback for loading the address book users: it publishes a failed UpdateUiState, carrying
 * the exception's message text, to the view model.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.cyleto.common.network.AppException

class AddressBookUsersError(private val viewModel: ImViewModel) : Function1<AppException, Unit> {
  override fun invoke(it: AppException) {
    viewModel.addressBookUserList.value = UpdateUiState(isSuccess = false, errorMsg = it.errorMsg.toString())
  }

}
