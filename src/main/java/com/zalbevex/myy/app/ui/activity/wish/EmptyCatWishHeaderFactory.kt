/*
 * Inflates empty_cat_wish with the application context and no parent, so each call yields a new,
 * detached view.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.view.LayoutInflater
import android.view.View

import com.zalbevex.myy.R
import com.cyleto.common.base.appContext

import kotlin.jvm.functions.Function0

internal object EmptyCatWishHeaderFactory : Function0<View> {
    override fun invoke(): View =
        LayoutInflater.from(appContext).inflate(R.layout.empty_cat_wish, null, false)
}
