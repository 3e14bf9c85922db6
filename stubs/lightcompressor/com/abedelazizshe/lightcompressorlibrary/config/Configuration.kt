/** Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): the compression settings. */
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(
    val quality: VideoQuality,
    val isMinBitrateCheckEnabled: Boolean
)
