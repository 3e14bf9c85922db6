/*
 * Singleton (Int) -> Unit callback that takes a position and does nothing.
 */
package com.zalbevex.myy.app.ext

internal object CatGangBindListener : (Int) -> Unit {
    override fun invoke(position: Int) {
    }

}
