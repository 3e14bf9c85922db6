/*
 * Singleton position callback of type (Int) -> Unit; its body ignores the position.
 */
package com.zalbevex.myy.app.ext

internal object AccountDetailsBindViewPager2Listener : (Int) -> Unit {
    override fun invoke(position: Int) {
    }

}
