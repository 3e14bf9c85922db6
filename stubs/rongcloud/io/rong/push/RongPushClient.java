/** Stand-in for RongCloud Push (io.rong.push.RongPushClient): keeps the push settings; vendor push services are not reachable here. */
package io.rong.push;

import android.app.Activity;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /** Would let the user update Huawei's HMS Core; there is none here. */
    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
