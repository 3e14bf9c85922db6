package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

// Holds the caller's map itself, so entry edits made before invoke reach the call.
internal class DynamicDetailRequest(private val map: HashMap<String, String>) {
    /**
     * Each call sends a new request; this class does not copy or cache the map.
     */
    suspend operator fun invoke() = apiService.getDynamicDetail(map)
}
