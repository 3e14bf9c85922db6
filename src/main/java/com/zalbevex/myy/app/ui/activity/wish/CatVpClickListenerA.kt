/*
 * Ties one captured cat to a view click, passing the clicked view and that cat on to the
 * activity's itemClick.
 */
package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.data.model.bean.CatChangeBean

internal class CatVpClickListenerA(private val activity: WishOrCatDetailActivity, private val item: CatChangeBean) : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(v: android.view.View) { activity.itemClick(v, item) }
}
