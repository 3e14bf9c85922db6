/** Stand-in for RongCloud IMLib (io.rong.imlib.RongCommonDefine): shared constants. */
package io.rong.imlib;

public class RongCommonDefine {

    /** Paging direction of history queries: FRONT = older than the timestamp, BEHIND = newer. */
    public enum GetMessageDirection {
        BEHIND, FRONT
    }
}
