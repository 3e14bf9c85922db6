/** Stand-in for RongCloud push permission helper (io.rong.pushperm.RongPushPremissionsCheckHelper): checks that notifications are allowed. */
package io.rong.pushperm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import io.rong.pushperm.perm.PermissionType;

public class RongPushPremissionsCheckHelper {

    /** Tells the callback whether notifications are on (onAreadlyOpened) or off (onFailed). */
    public static void checkPermissionsAndShowDialog(Activity activity, ResultCallback callback) {
        String value = PermissionType.PERM_NOTIFICATION.getValue();
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            callback.onAreadlyOpened(value);
        } else {
            callback.onFailed(value, ResultCallback.FailedType.NOT_OPENED);
        }
    }

    public static String getManualSetDialogContent(Context context, PermissionType type) {
        return "通知权限未开启，可能收不到新消息提醒。请在系统设置中允许本应用发送通知。";
    }

    /** Opens the system page where the permission is turned on. */
    public static void goToSetting(Activity activity, PermissionType type) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
