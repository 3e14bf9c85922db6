/** Stand-in for RongCloud IMLib (io.rong.imlib.model.IOSConfig): iOS push options of a message. */
package io.rong.imlib.model;

public class IOSConfig {
    private final String threadId;
    private final String apnsCollapseId;
    private final String category;
    private final String richMediaUri;

    public IOSConfig(String threadId, String apnsCollapseId, String category, String richMediaUri) {
        this.threadId = threadId;
        this.apnsCollapseId = apnsCollapseId;
        this.category = category;
        this.richMediaUri = richMediaUri;
    }

}
