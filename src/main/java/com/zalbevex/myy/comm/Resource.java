/*
 * Wraps a payload with a status string, a numeric code and a message looked up from that code, and
 * is built through three static factories for success, error and loading. success and loading both
 * use ErrorCode.NONE_ERROR's code, while error takes the caller's code, so only status tells
 * success and loading apart. equals and hashCode cover status, message and data but leave code
 * out.
 */
package com.zalbevex.myy.comm;

/**
 * 统一的数据源类
 */
public class Resource<T> {

    public final T data;
    public int code;
    public String message;

    public String status;

    /**
     * message is resolved once here through ErrorCode.fromCode, so a later write to the public
     * code field does not refresh it.
     */
    public Resource(String status, T data, int code) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = ErrorCode.fromCode(code).getMessage();
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<T>("success", data, ErrorCode.NONE_ERROR.getCode());
    }

    public static <T> Resource<T> error(int code, T data) {
        // The caller's code picks the message, and data may still carry a payload alongside the
        // failure.
        return new Resource<>("error", data, code);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>("loading", data, ErrorCode.NONE_ERROR.getCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) {
            return false;
        }
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // status is dereferenced directly, so a Resource built through the constructor with a null
        // status throws NullPointerException here; the three factories always pass a non-null
        // status.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
