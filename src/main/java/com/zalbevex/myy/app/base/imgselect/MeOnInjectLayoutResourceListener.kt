package com.zalbevex.myy.app.base.imgselect

import android.content.Context
import com.luck.picture.lib.config.InjectResourceSource
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener

/**
 * Layouts of the selector's screens and items: the app brings none of its own, so every screen
 * keeps the selector's default layout (styled through PictureSelectorStyle).
 */
class MeOnInjectLayoutResourceListener : OnInjectLayoutResourceListener {

    override fun getLayoutResourceId(context: Context, resourceSource: Int): Int {
        return InjectResourceSource.DEFAULT_LAYOUT_RESOURCE
    }
}
