package com.zalbevex.myy.comm;

import android.content.Context;

/**
 * 错误码: each code with the message shown for it.
 */
public enum ErrorCode {
    NONE_ERROR(0, "成功"),
    NETWORK_ERROR(-1, "网络异常，请检查网络"),
    TOKEN_ERROR(403, "登录已失效，请重新登录"),
    UNKNOWN_ERROR(-2, "未知错误");

    private static Context context;

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Keeps the application context, set once at start.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * A code that no constant holds maps to UNKNOWN_ERROR.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOWN_ERROR;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
