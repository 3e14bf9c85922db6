/**
 * Stand-in for Qiniu's Android upload SDK 8.x (com.qiniu.android.http.ResponseInfo): the outcome
 * of one upload. statusCode is the HTTP status (or a negative code when no answer came), response
 * the JSON body the server answered ({"key":...,"hash":...}) and message a text about the result.
 */
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {

    /** No HTTP answer: the request could not be sent or the connection failed. */
    public static final int NetworkError = -1;

    public final int statusCode;
    public final JSONObject response;
    public final String message;

    public ResponseInfo(int statusCode, JSONObject response, String message) {
        this.statusCode = statusCode;
        this.response = response;
        this.message = message == null ? "" : message;
    }

    public boolean isOK() {
        return statusCode == 200 && response != null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", message:" + message + ", response:" + response + "}";
    }
}
