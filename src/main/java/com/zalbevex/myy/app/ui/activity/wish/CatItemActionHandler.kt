/*
 * Turns one choice from a two-option menu into navigation for a single cat. The edit path hands
 * over the whole cat, serialized to JSON. The other path sends only its id.
 */
package com.zalbevex.myy.app.ui.activity.wish

import android.os.Bundle

import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealCatActivity
import com.zalbevex.myy.data.model.bean.CatChangeBean
import com.cyleto.common.ext.util.toJson

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Option 0 edits the cat, any other option opens its real-cat settings.
 */
internal class CatItemActionHandler(private val item: CatChangeBean, private val activity: WishOrCatDetailActivity) : Function2<Int, String, Unit> {
    /**
     * title is ignored; only dialogCallId picks the path.
     */
    override fun invoke(dialogCallId: Int, title: String) {
        if (dialogCallId == 0) {
            val bundle = Bundle()
            // The full bean travels as one JSON string, so the edit page gets every field rather
            // than just an id.
            bundle.putString(eventViewModel.INTENT_CHANGE_VALUE, item.toJson().toString())
            activity.startAct(AddOrChangeCatActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            // The id is stored as a string, not an int extra, under INTENT_ID.
            bundle.putString(eventViewModel.INTENT_ID, item.cat_id.toString())
            activity.startAct(UserSettingRealCatActivity::class.java, bundle)
        }
    }
}
