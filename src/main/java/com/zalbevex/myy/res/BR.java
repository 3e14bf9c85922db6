/*
 * Fixed integer binding ids: zero for _all, one for vm.
 */
package com.zalbevex.myy.res;

public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
