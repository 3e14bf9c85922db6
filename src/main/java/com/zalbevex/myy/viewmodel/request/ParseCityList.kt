/*
 * Suspending step that passes only the data field of a city response to
 * localDataManger.parLocalCity and returns its result.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.repository.local.localDataManger

suspend fun parseCityList(response:ApiResponse<ArrayList<CityDetailInfo>>)=localDataManger.parLocalCity(response.data)
