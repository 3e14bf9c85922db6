package com.cyleto.common.util

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

object MD5Utils {

    /**
     * The MD5 digest of [file]'s contents, written as a number in base [radix] (16 gives the usual
     * hex form). The file is read in blocks, so large videos are not loaded whole; callers run it
     * off the main thread.
     */
    fun getFileMD5s(file: File, radix: Int): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return BigInteger(1, digest.digest()).toString(radix)
    }
}
