/** Stand-in for Qiniu's Android upload SDK 8.x (com.qiniu.android.storage): called once an upload ends. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
