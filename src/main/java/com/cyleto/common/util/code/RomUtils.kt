package com.cyleto.common.util.code

import android.os.Build
import java.util.Locale

object RomUtils {

    /** The ROM of this device: its brand name ("huawei", "xiaomi", ...) in lower case. */
    class RomInfo(val name: String)

    @JvmStatic
    fun getRomInfo(): RomInfo {
        val brand = Build.BRAND?.takeIf { it.isNotBlank() && it != Build.UNKNOWN } ?: Build.MANUFACTURER ?: "unknown"
        return RomInfo(brand.lowercase(Locale.ROOT))
    }
}
