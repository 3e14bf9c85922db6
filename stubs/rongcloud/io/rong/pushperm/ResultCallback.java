/** Stand-in for RongCloud push permission helper (io.rong.pushperm.ResultCallback): results of the check. */
package io.rong.pushperm;

public interface ResultCallback {

    enum FailedType {
        /** The permission is off. */
        NOT_OPENED
    }

    /** value: the PermissionType's value. */
    void onFailed(String value, FailedType type);

    void onAreadlyOpened(String value);

    void onGoToSetting(String value);

    /** Before the helper's own dialog; true = show it. */
    boolean onBeforeShowDialog(String value);
}
