/*
 * Suspending call that passes the query map to the cat list API.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

suspend fun getCatListRequest(map:HashMap<String,String>)=apiService.getCatList(map)
