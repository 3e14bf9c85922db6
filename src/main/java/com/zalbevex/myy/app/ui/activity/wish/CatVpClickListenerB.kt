/*
 * Same behaviour as CatVpClickListenerA: each click forwards the clicked view and the captured cat
 * to itemClick.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.data.model.bean.CatChangeBean

internal class CatVpClickListenerB(private val activity: WishOrCatDetailActivity, private val item: CatChangeBean) : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(v: android.view.View) { activity.itemClick(v, item) }
}
