/** Stand-in for RongCloud IMLib (io.rong.imlib.model.MessageConfig): per-message options. */
package io.rong.imlib.model;

public class MessageConfig {
    private boolean disableNotification;


    public static class Builder {
        private final MessageConfig config = new MessageConfig();

        public Builder setDisableNotification(boolean v) { config.disableNotification = v; return this; }

        /**
         * This stub has no getters, unlike the library, which offers isDisableNotification().
         */
        public MessageConfig build() {
            return config;
        }
    }
}
