/** Stand-in for RongCloud IMKit (io.rong.imkit.utils.language.RongConfigurationManager): the kit's language setting. */
package io.rong.imkit.utils.language;

import android.content.Context;

public class RongConfigurationManager {
    private static final RongConfigurationManager INSTANCE = new RongConfigurationManager();

    public static RongConfigurationManager getInstance() {
        return INSTANCE;
    }

    /** The context to use; the kit follows the system language, so it is the given one. */
    public Context getConfigurationContext(Context context) {
        return context;
    }
}
