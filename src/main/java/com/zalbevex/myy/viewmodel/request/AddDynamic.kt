/*
 * Suspends while forwarding an AddDynamicBean unchanged to apiService.addDynamic, then returns its
 * data-less response.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.AddDynamicBean
import com.zalbevex.myy.data.model.bean.ApiResponseNotData

suspend fun addDynamicRequest(bean: AddDynamicBean): ApiResponseNotData = apiService.addDynamic(bean)
