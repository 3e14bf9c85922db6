package com.zalbevex.myy.app.ui.video.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Video preload cache: each video that a list shows is downloaded in the background, one at a
 * time, into the app's cache folder ("video-cache"). Once a download is complete, getPlayUrl
 * answers the local file; until then it answers the original URL, so playback never waits for
 * the cache. A partly downloaded file is kept under a ".download" name and never served.
 */
public class PreloadManager {

    private static volatile PreloadManager instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> tasks = Collections.synchronizedSet(new HashSet<>());

    private PreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Queues the download of url, shown at list position position. A url already cached or queued
     * is not queued again.
     */
    public void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        if (cacheFile(url).exists() || !tasks.add(url)) {
            return;
        }
        executor.execute(() -> {
            try {
                download(url);
            } finally {
                tasks.remove(url);
            }
        });
    }

    /** The local file URL when url is fully cached, else url itself. */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    private void download(String url) {
        File target = cacheFile(url);
        File part = new File(target.getPath() + ".download");
        try {
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return;
            }
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            if (!part.renameTo(target)) {
                part.delete();
            }
        } catch (Exception e) {
            part.delete();
        }
    }

    private File cacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5) {
                name += path.substring(dot);
            }
        }
        return new File(cacheDir, name);
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return new BigInteger(1, digest.digest(text.getBytes("UTF-8"))).toString(16);
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
