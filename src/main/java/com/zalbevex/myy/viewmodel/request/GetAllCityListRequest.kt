/*
 * Suspending call that fetches the whole city list from the API.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

suspend fun getAllCityListRequest()=apiService.getAllCityList()
