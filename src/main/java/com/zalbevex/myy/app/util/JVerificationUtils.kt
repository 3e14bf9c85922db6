package com.zalbevex.myy.app.util

/**
 * Look of the JVerification one-key login page, set before each loginAuth.
 *
 * The JVerification stand-in's auth page (stubs/jverification) is built in a fixed form and takes
 * no UI configuration, so there is nothing to set.
 */
object JVerificationUtils {

    @JvmStatic
    fun setUIConfig() {
    }
}
