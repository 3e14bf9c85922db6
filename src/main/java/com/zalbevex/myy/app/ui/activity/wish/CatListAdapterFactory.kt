/*
 * Returns a new CatDetailCatListAdapter on every call; nothing is cached, so callers never share
 * an instance.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.app.ui.adapter.CatDetailCatListAdapter

import kotlin.jvm.functions.Function0

internal object CatListAdapterFactory : Function0<CatDetailCatListAdapter> {
    override fun invoke(): CatDetailCatListAdapter = CatDetailCatListAdapter()
}
