/*
 * Inflates header_wish_note_layout with the application context and no parent, giving a new
 * detached view on every call.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.view.LayoutInflater
import android.view.View

import com.zalbevex.myy.R
import com.cyleto.common.base.appContext

import kotlin.jvm.functions.Function0

internal object HeaderWishNoteFactory : Function0<View> {
    override fun invoke(): View =
        LayoutInflater.from(appContext).inflate(R.layout.header_wish_note_layout, null, false)
}
