/*
 * Generic findViewById wrappers for an Activity or a View. A mismatched inferred type fails with
 * ClassCastException at the call site.
 */
package com.zalbevex.myy.app.ui.activity.sw;

import android.app.Activity;
import android.view.View;

public class Utils {

    /**
     * 泛型返回, 调用处无需强制类型转换
     */
    public static <T extends View> T findViewById(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * 泛型返回, 调用处无需强制类型转换
     */
    public static <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

}
