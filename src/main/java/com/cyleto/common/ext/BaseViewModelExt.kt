package com.cyleto.common.ext

import androidx.lifecycle.viewModelScope
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.network.AppException
import com.cyleto.common.network.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] in this ViewModel's scope and unwraps its [BaseResponse]: [success] gets the data
 * when the response says success; otherwise [error] gets an [AppException] with the response's
 * code and message. An exception thrown by [block] (or by [success]) reaches [error] as an
 * [AppException] too.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    val outcome = try {
        val response = block()
        if (response.isSucces) {
            success(response.responseData)
            null
        } else {
            AppException(response.responseCode, response.responseMsg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppException.of(e)
    }
    if (outcome != null) error(outcome)
}

/**
 * Runs [block] in this ViewModel's scope and hands its result to [success] as it is. An exception
 * thrown by [block] (or by [success]) reaches [error] as an [AppException].
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    val failure = try {
        success(block())
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppException.of(e)
    }
    if (failure != null) error(failure)
}
