package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import kotlin.jvm.internal.Ref

// Reads the map when invoked, so a later reassignment of the captured variable is seen.
internal class FansListRequest(private val map: Ref.ObjectRef<HashMap<String, String>>) {
    /**
     * map.element is passed straight through; this class makes no copy.
     */
    suspend operator fun invoke() = apiService.getFansList(map.element)
}
