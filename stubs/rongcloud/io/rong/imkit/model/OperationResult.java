/** Stand-in for RongCloud IMKit (io.rong.imkit.model.OperationResult): outcome of a conversation setting change. */
package io.rong.imkit.model;

public class OperationResult {

    /** Only these two: the app's `when` over this enum names exactly them. */
    public enum Action {
        SET_NOTIFICATION_STATUS, CLEAR_CONVERSATION_MESSAGES
    }

    public Action mAction;
    /** 0 on success. */
    public int mResultCode;

    public OperationResult(Action action, int resultCode) {
        this.mAction = action;
        this.mResultCode = resultCode;
    }
}
