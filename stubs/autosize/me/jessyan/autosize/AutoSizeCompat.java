/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): rewrites a Resources' density so that the
 * screen width is the design width in dp: the manifest meta-data "design_width_in_dp", else 375.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static final int DEFAULT_DESIGN_WIDTH = 375;
    private static int designWidth;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics.widthPixels <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidth();
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    private static int designWidth() {
        if (designWidth == 0) designWidth = readDesignWidth();
        return designWidth != 0 ? designWidth : DEFAULT_DESIGN_WIDTH;
    }

    /**
     * Reads the meta-data from the running application (found through ActivityThread, as only
     * Resources is given); 0 while there is no application yet, so it is read again later.
     */
    private static int readDesignWidth() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get("design_width_in_dp") != null) {
                    return Integer.parseInt(String.valueOf(meta.get("design_width_in_dp")));
                }
                return DEFAULT_DESIGN_WIDTH;
            }
            return 0;
        } catch (Exception e) {
            return DEFAULT_DESIGN_WIDTH;
        }
    }
}
