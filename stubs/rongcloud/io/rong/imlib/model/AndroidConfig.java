/** Stand-in for RongCloud IMLib (io.rong.imlib.model.AndroidConfig): Android push options of a message. */
package io.rong.imlib.model;

/**
 * This stub has no getters, so values set through the Builder are never read back; the public
 * class offers getters such as getNotificationId.
 */
public class AndroidConfig {

    public enum ImportanceHW {
        NORMAL, LOW
    }

    private String notificationId;
    private String channelIdHW;
    private String channelIdMi;
    private String channelIdOPPO;
    private String typeVivo;
    private String fcmCollapseKey;
    private String fcmImageUrl;
    private ImportanceHW importanceHW = ImportanceHW.NORMAL;


    public static class Builder {
        private final AndroidConfig config = new AndroidConfig();

        public Builder setNotificationId(String v) { config.notificationId = v; return this; }
        public Builder setChannelIdHW(String v) { config.channelIdHW = v; return this; }
        public Builder setChannelIdMi(String v) { config.channelIdMi = v; return this; }
        public Builder setChannelIdOPPO(String v) { config.channelIdOPPO = v; return this; }
        public Builder setTypeVivo(String v) { config.typeVivo = v; return this; }
        public Builder setFcmCollapseKey(String v) { config.fcmCollapseKey = v; return this; }
        public Builder setFcmImageUrl(String v) { config.fcmImageUrl = v; return this; }
        public Builder setImportanceHW(ImportanceHW v) { config.importanceHW = v; return this; }

        public AndroidConfig build() {
            return config;
        }
    }
}
