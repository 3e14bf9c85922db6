/** Stand-in for JVerification (cn.jiguang.verifysdk): the auth page's UI config, here the app's own views for it. */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final List<View> customViews = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        /** The view is shown on the auth page with its own clicks (the app gives no callback). */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
