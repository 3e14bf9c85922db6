/** Stand-in for RongCloud IMLib (io.rong.imlib.model.MessagePushConfig): push options of a message. */
package io.rong.imlib.model;

public class MessagePushConfig {
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private boolean forceShowDetailContent;
    private boolean disablePushTitle;
    private String templateId;
    private AndroidConfig androidConfig;
    private IOSConfig iosConfig;


    public static class Builder {
        private final MessagePushConfig config = new MessagePushConfig();

        public Builder setPushTitle(String v) { config.pushTitle = v; return this; }
        public Builder setPushContent(String v) { config.pushContent = v; return this; }
        public Builder setPushData(String v) { config.pushData = v; return this; }
        public Builder setForceShowDetailContent(boolean v) { config.forceShowDetailContent = v; return this; }
        public Builder setDisablePushTitle(boolean v) { config.disablePushTitle = v; return this; }
        public Builder setTemplateId(String v) { config.templateId = v; return this; }
        public Builder setAndroidConfig(AndroidConfig v) { config.androidConfig = v; return this; }
        public Builder setIOSConfig(IOSConfig v) { config.iosConfig = v; return this; }

        /**
         * These options are only stored here and this stub has no getters for them. The library's
         * class exposes a getter for each option.
         */
        public MessagePushConfig build() {
            return config;
        }
    }
}
