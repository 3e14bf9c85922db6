/** Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): progress and result of each video, by its index in the list. */
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart(index: Int)

    /** percent runs from 0 to 100. */
    fun onProgress(index: Int, percent: Float)

    /** size is the output file's length in bytes, path the output file. */
    fun onSuccess(index: Int, size: Long, path: String?)

    fun onFailure(index: Int, failureMessage: String)

    fun onCancelled(index: Int)
}
