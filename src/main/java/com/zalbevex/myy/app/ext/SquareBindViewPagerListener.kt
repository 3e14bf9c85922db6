/*
 * Singleton position callback of type (Int) -> Unit that does nothing.
 */
package com.zalbevex.myy.app.ext

internal object SquareBindViewPagerListener : (Int) -> Unit {
    override fun invoke(position: Int) {
    }

}
