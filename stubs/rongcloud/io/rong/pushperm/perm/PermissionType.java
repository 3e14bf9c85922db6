/** Stand-in for RongCloud push permission helper (io.rong.pushperm.perm.PermissionType): the permissions it checks. */
package io.rong.pushperm.perm;

public enum PermissionType {
    PERM_NOTIFICATION("notification");

    private final String value;

    PermissionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
