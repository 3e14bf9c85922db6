/*
 * Receives callbacks from the Rong push library. The arrival and click hooks do nothing and return
 * false. A Huawei push state with one specific result code stores "1" under needUpdate in
 * CacheUtil.
 */
package com.zalbevex.myy.push

import android.content.Context
import com.zalbevex.myy.app.util.CacheUtil
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class MyyNotificationReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(
        context: Context,
        pushType: PushType,
        message: PushNotificationMessage
    ): Boolean {
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context,
        pushType: PushType,
        message: PushNotificationMessage
    ): Boolean {
        return false
    }

    override fun onThirdPartyPushState(pushType: PushType, action: String, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)

        // Both the push type and the exact long code must match. Any other result leaves the cache
        // unchanged.
        if (pushType == PushType.HUAWEI && resultCode == 907135003L) {
            CacheUtil.setKeyForValue("needUpdate","1")
        }
    }

}
