/*
 * Reports an operation's outcome, either onSuccess with a typed result or onFail with an int error
 * code.
 */
package com.zalbevex.myy.comm;

/**
 * 通用操作的请求回调
 */
public interface ResultCallback<Result> {

    void onSuccess(Result result);

    void onFail(int errorCode);

}
