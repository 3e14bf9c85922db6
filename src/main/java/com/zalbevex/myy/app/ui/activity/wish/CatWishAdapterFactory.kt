/*
 * Returns a new CatWishAdapter on each call; callers never share an instance.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.app.ui.adapter.CatWishAdapter

import kotlin.jvm.functions.Function0

internal object CatWishAdapterFactory : Function0<CatWishAdapter> {
    override fun invoke(): CatWishAdapter = CatWishAdapter()
}
