/**
 * Stand-in for JVerification's China Mobile auth page (com.cmic.sso.sdk): the page that
 * JVerificationInterface.loginAuth opens. Built in code: the masked number, the one-click login
 * button, the custom views of the app's UI config, and a privacy CheckBox beside the
 * "我已阅读并同意..." text. Tapping the privacy text ticks the box, as its label. Login with the box ticked answers 6000 with the token
 * "jv-token-PHONE" (closing the page when autoFinish); unticked, it only asks for the tick. Back
 * answers 6002 (the user cancelled) and closes the page. The manifest gives it a translucent
 * theme (its own white root covers the screen): the login screen under it stays started and takes
 * the events that the app's hooks on this page post.
 */
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.VerifyListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoginAuthActivity extends Activity {

    /** The loginAuth call waiting for this page's answer (one at a time, as in the SDK). */
    private static VerifyListener pendingListener;
    private static boolean pendingAutoFinish;
    private static String pendingPhone = "";
    private static WeakReference<LoginAuthActivity> shown = new WeakReference<>(null);
    /** The app's own views (JVerificationInterface.setCustomUIWithConfig). */
    public static List<View> customViews = new ArrayList<>();

    /** Called by JVerificationInterface.loginAuth before it starts this page. */
    public static void prepare(String phone, boolean autoFinish, VerifyListener listener) {
        pendingPhone = phone;
        pendingAutoFinish = autoFinish;
        pendingListener = listener;
    }

    /** Closes the page if it is open (JVerificationInterface.dismissLoginAuthActivity). */
    public static void dismiss() {
        LoginAuthActivity activity = shown.get();
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    private CheckBox privacyBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = new WeakReference<>(this);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad * 6, pad, pad);

        TextView number = text(mask(pendingPhone), 24);
        root.addView(number);
        root.addView(text("认证服务由中国移动提供", 12));

        TextView login = text("本机号码一键登录", 16);
        login.setTextColor(Color.WHITE);
        login.setBackgroundColor(Color.parseColor("#FF5A8C"));
        login.setPadding(pad, pad / 2, pad, pad / 2);
        login.setOnClickListener(v -> login());
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loginParams.topMargin = pad * 2;
        root.addView(login, loginParams);

        for (View view : customViews) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            root.addView(view);
        }

        LinearLayout privacy = new LinearLayout(this);
        privacy.setOrientation(LinearLayout.HORIZONTAL);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        privacyBox = new CheckBox(this);
        privacy.addView(privacyBox);
        TextView privacyText = text("我已阅读并同意《中国移动认证服务条款》并授权获取本机号码", 12);
        privacyText.setOnClickListener(v -> privacyBox.toggle());
        privacy.addView(privacyText);
        root.addView(privacy);

        setContentView(root);
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private void login() {
        if (!privacyBox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
            return;
        }
        answer(6000, "jv-token-" + pendingPhone);
        if (pendingAutoFinish) finish();
    }

    @Override
    public void onBackPressed() {
        answer(6002, "用户取消获取loginToken");
        finish();
    }

    private void answer(int code, String content) {
        VerifyListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) listener.onResult(code, content, "CM");
    }
}
