/**
 * Stand-in for JVerification (cn.jiguang.verifysdk): one-click sign-in without an operator
 * network. init succeeds (8000), the environment counts as usable, preLogin succeeds (7000) and
 * loginAuth opens no page and answers 6000 with the token "jv-token-PHONE", PHONE being the
 * system property "jverification.phone" (default 13800000000); the backend stand-in turns that
 * token into the phone number. Callbacks are posted to the main thread.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JVerificationInterface {
    private static volatile boolean initSuccess;
    private static boolean debug;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        if (debug) Log.d("JVerification", "init");
        post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(7000, "preLogin success"));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String phone = System.getProperty("jverification.phone", "13800000000");
        post(() -> listener.onResult(6000, "jv-token-" + phone, "CM"));
    }

    /** No auth page is ever opened, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
