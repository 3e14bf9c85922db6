package com.zalbevex.myy.app.util

/**
 * Look of the JVerification one-key login page, set before each loginAuth.
 *
 * The JVerification stand-in (stubs/jverification) opens no login page and takes no UI
 * configuration, so there is nothing to set: loginAuth answers directly.
 */
object JVerificationUtils {

    @JvmStatic
    fun setUIConfig() {
    }
}
