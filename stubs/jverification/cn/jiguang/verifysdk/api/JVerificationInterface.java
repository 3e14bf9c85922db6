/**
 * Stand-in for JVerification (cn.jiguang.verifysdk): one-click sign-in without an operator
 * network. init succeeds (8000), the environment counts as usable, preLogin succeeds (7000) and
 * loginAuth opens the auth page (com.cmic.sso.sdk.activity.LoginAuthActivity), which answers 6000
 * with the token "jv-token-PHONE" when the user taps login there, 6002 when they back out. PHONE
 * is the system property "jverification.phone" (default 13800000000); the backend stand-in turns
 * that token into the phone number. The views of setCustomUIWithConfig show on that page.
 * Callbacks run on the main thread.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmic.sso.sdk.activity.LoginAuthActivity;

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
        LoginAuthActivity.prepare(phone, autoFinish, listener);
        Intent intent = new Intent(context, LoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        LoginAuthActivity.customViews = config.customViews;
    }

    /** Closes the auth page if it is open. */
    public static void dismissLoginAuthActivity() {
        LoginAuthActivity.dismiss();
    }
}
