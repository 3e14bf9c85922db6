package com.zalbevex.myy.app.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.cyleto.common.base.KtxKt;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's disk cache (the default internal cache folder). Both read the
 * disk, so they are called off the main thread.
 */
public class GlideCacheUtil {

    private static volatile GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtil.class) {
                if (instance == null) {
                    instance = new GlideCacheUtil();
                }
            }
        }
        return instance;
    }

    private Context context() {
        return KtxKt.getAppContext();
    }

    private File cacheDir() {
        return new File(context().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    /** The disk cache size as text, e.g. "1.2MB"; "0.0KB" when empty or unreadable. */
    public String getCacheSize() {
        try {
            return formatSize(folderSize(cacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0KB";
        }
    }

    /** Clears the disk cache on the calling (background) thread; true when it ran through. */
    public boolean clearCacheDiskSelf() {
        try {
            Glide.get(context()).clearDiskCache();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1024) {
            return scale(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return scale(mb) + "MB";
        }
        return scale(mb / 1024) + "GB";
    }

    private static String scale(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
