package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

// Holds the caller's map itself, so entry edits made before invoke reach the call.
internal class FansListRequest(private val map: HashMap<String, String>) {
    /**
     * The map is passed straight through; this class makes no copy.
     */
    suspend operator fun invoke() = apiService.getFansList(map)
}
