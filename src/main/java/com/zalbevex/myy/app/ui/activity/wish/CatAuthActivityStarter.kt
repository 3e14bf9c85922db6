package com.zalbevex.myy.app.ui.activity.wish

import android.app.Activity
import android.os.Bundle
import com.zalbevex.myy.app.ext.startAct
import com.zalbevex.myy.app.ui.activity.setting.UserSettingRealCatActivity
import com.zalbevex.myy.eventViewModel

/**
 * Opens the cat-owner verification (猫咪认证) for one cat: UserSettingRealCatActivity with the
 * cat's id (INTENT_ID, which the recording and upload pages pass on) and its owner's id
 * (INTENT_USER_ID).
 */
class CatAuthActivityStarter(
    private val activity: Activity,
    private val user_id: String?,
    private val cat_id: String?
) {
    fun start() {
        val bundle = Bundle()
        bundle.putString(eventViewModel.INTENT_ID, cat_id)
        bundle.putString(eventViewModel.INTENT_USER_ID, user_id)
        activity.startAct(UserSettingRealCatActivity::class.java, bundle)
    }
}
