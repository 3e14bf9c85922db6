/** Stand-in for RongCloud IMKit (io.rong.imkit.utils.RongUtils): small helpers. */
package io.rong.imkit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public class RongUtils {

    /** An android.resource:// Uri naming the drawable. */
    public static Uri getUriFromDrawableRes(Context context, int id) {
        Resources r = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(id) + "/"
                + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id));
    }
}
