package com.cyleto.common.network;

/**
 * A server answer that wraps its data with a success flag, a code and a message. The request
 * helpers (com.cyleto.common.ext) hand the data on when {@link #isSucces()} is true and turn the
 * code and message into an {@link AppException} otherwise.
 * <p>
 * Written in Java so that Kotlin callers can read the flag both as {@code isSucces} and as
 * {@code isSucces()}.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
