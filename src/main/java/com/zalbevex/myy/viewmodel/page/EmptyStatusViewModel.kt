/*
 * Reports the Glide disk cache size as text and the result of clearing that cache through two
 * LiveData fields. Each public method hands a suspend block to requestNoCheck and writes the
 * block's result into the matching field for observers.
 */
package com.zalbevex.myy.viewmodel.page

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.util.glide.GlideCacheUtil
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.requestNoCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class EmptyStatusViewModel : BaseViewModel() {
    var cacheSize = MutableLiveData<String>()
    var clearCache = MutableLiveData<Boolean>()

    fun getCacheSize_2() {
        requestNoCheck({ getSize() }, { cacheSize.value = it })
    }

    fun clearCache() {
        requestNoCheck({ clearGlide() }, { clearCache.value = it })
    }

    /**
     * The Glide work runs on Dispatchers.IO, and the caller suspends until it returns, so the disk
     * access stays off the calling thread.
     */
    private suspend fun getSize(): String = withContext(Dispatchers.IO) {
        return@withContext async {
            GlideCacheUtil.getInstance().cacheSize
        }.await()
    }

    private suspend fun clearGlide() = withContext(Dispatchers.IO) {
        return@withContext async {
            GlideCacheUtil.getInstance().clearCacheDiskSelf()
        }.await()
    }

}
