/**
 * Stand-in for Qiniu's Android upload SDK 8.x (com.qiniu.android.storage.UploadManager): uploads
 * a file under a key. Qiniu's storage is not reachable, so the file goes to the app's own server
 * (the backend stand-in): an HTTP PUT of the file's bytes to {@code <base>files/<key>}, with the
 * upload token in the Authorization header, where {@code <base>} is the app's server setting
 * (system property {@code myy.api.url}). The server keeps the bytes, serves them back at
 * {@code GET <base>files/<key>} and answers {"key":...,"hash":...}. The upload runs off the main
 * thread; the handler is called on the main thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadManager {

    private static final String DEFAULT_BASE = "https://app-server.example/api/";

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(File file, final String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        String base = System.getProperty("myy.api.url", DEFAULT_BASE);
        HttpUrl baseUrl = HttpUrl.parse(base.endsWith("/") ? base : base + "/");
        if (baseUrl == null) {
            deliver(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, null, "invalid server url: " + base));
            return;
        }
        HttpUrl url = baseUrl.newBuilder().addPathSegment("files").addPathSegment(key).build();
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "UpToken " + token)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, null, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                String message = response.message();
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!text.isEmpty()) {
                        json = new JSONObject(text);
                    }
                } catch (Exception e) {
                    message = e.toString();
                }
                deliver(completionHandler, key, new ResponseInfo(response.code(), json, message));
            }
        });
    }

    private void deliver(final UpCompletionHandler handler, final String key, final ResponseInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, info.response);
            }
        });
    }
}
