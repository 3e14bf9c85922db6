/*
 * Suspending call that passes the query map to the dynamic list API.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

suspend fun getCatGangSquareDynamicListRequest(map:HashMap<String,String>)=apiService.getCatGangSquareDynamicList(map)
