/** Stand-in for RongCloud IMKit (io.rong.imkit.RongIM): static entry points of the kit. */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class RongIM {

    public static void init(Context context, String appKey) {
        IMCenter.init(context, appKey, true);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        IMCenter.getInstance().connect(token, 0, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }
}
