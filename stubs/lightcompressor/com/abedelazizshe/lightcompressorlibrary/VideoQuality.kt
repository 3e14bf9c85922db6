/** Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the requested output quality. */
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    LOW
}
