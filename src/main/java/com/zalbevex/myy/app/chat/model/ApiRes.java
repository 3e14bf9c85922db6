package com.zalbevex.myy.app.chat.model;

/**
 * 聊天模块网络请求的返回体（LiveData 方式调用 ApiService 时使用）
 * Same JSON shape as ApiResponse: status, code, message and data. The fields are public because
 * the Java callers read item.data directly.
 */
public class ApiRes<T> {
    public String status;
    public int code;
    public String message;
    public T data;
}
