/** Stand-in for RongCloud Push (io.rong.push.notification.PushMessageReceiver): receiver of push events (no push service sends any here). */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** A notification arrived; true = the app shows it itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** A notification was tapped; true = the app handles it itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A vendor channel reported its state. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
