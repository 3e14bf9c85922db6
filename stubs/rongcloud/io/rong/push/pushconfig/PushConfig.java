/** Stand-in for RongCloud Push (io.rong.push.pushconfig.PushConfig): which vendor push channels to use. */
package io.rong.push.pushconfig;

public class PushConfig {
    private boolean fcm;
    private boolean hw;
    private boolean vivo;
    private String miAppId;
    private String miAppKey;
    private String meizuAppId;
    private String meizuAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;


    public static class Builder {
        private final PushConfig c = new PushConfig();

        public Builder enableFCM(boolean enable) { c.fcm = enable; return this; }
        public Builder enableHWPush(boolean enable) { c.hw = enable; return this; }
        public Builder enableVivoPush(boolean enable) { c.vivo = enable; return this; }
        public Builder enableMiPush(String appId, String appKey) { c.miAppId = appId; c.miAppKey = appKey; return this; }
        public Builder enableMeiZuPush(String appId, String appKey) { c.meizuAppId = appId; c.meizuAppKey = appKey; return this; }
        public Builder enableOppoPush(String appKey, String appSecret) { c.oppoAppKey = appKey; c.oppoAppSecret = appSecret; return this; }

        /**
         * Settings are only stored: this stub has no getters and registers no vendor push channel,
         * unlike the library.
         */
        public PushConfig build() {
            return c;
        }
    }
}
