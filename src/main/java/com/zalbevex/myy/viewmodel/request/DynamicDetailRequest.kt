package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import kotlin.jvm.internal.Ref

// Reads the map when invoked, so a later reassignment of the captured variable is seen.
internal class DynamicDetailRequest(private val map: Ref.ObjectRef<HashMap<String, String>>) {
    /**
     * Each call sends a new request; this class does not copy or cache the map.
     */
    suspend operator fun invoke() = apiService.getDynamicDetail(map.element)
}
