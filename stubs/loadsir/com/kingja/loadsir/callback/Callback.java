/** Stand-in for LoadSir (com.kingja.loadsir): a page state; onCreateView() names the layout shown for it. */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    /** The state's layout id. */
    public abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
