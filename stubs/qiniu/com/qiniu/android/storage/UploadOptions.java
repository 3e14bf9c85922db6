/**
 * Stand-in for Qiniu's Android upload SDK 8.x (com.qiniu.android.storage): per-upload options.
 * The stand-in's uploads take none, so callers pass null.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
