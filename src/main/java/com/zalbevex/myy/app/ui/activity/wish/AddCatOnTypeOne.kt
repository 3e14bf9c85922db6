package com.zalbevex.myy.app.ui.activity.wish

import com.zalbevex.myy.app.ext.startAct

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Opens the add-cat page only when the selected type is 1.
 */
internal class AddCatOnTypeOne(private val type: Ref.IntRef, private val activity: WishOrCatDetailActivity) : Function0<Unit> {
    override fun invoke() {
        // Reads the shared IntRef when invoked, so later changes count; other values do nothing.
        if (type.element == 1) {
            activity.startAct(AddOrChangeCatActivity::class.java)
        }
    }
}
