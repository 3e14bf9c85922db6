/** Stand-in for Qiniu's Android upload SDK 8.x (com.qiniu.android.storage): the upload manager's timeouts. */
package com.qiniu.android.storage;

public final class Configuration {

    /** Seconds to wait for the connection. */
    public final int connectTimeout;
    /** Seconds to wait for the server's answer. */
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
