/*
 * Stateless singleton handler for praise-list failures; no state is updated.
 */
package com.zalbevex.myy.viewmodel.request

import com.cyleto.common.network.AppException

internal object AllPraiseListErrorHandler : (AppException) -> Unit {

    // Errors are ignored.
    override fun invoke(it: AppException) {
    }
}
