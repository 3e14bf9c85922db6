/*
 * Exposes two fixed integer identifiers, _all set to 0 and vm set to 1.
 */
package com.zalbevex.myy.chat;

/**
 * DataBinding 生成辅助类
 */
public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
