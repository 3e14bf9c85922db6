/*
 * Suspending call that passes the query map to the blacklist user API.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

suspend fun requestUserViewModelGetBlackUserList1(map:HashMap<String,String>) = apiService.blackUserList(map)
