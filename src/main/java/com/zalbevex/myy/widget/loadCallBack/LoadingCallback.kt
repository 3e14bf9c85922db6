/*
 * A LoadSir callback state whose only behaviour is supplying its layout resource.
 */
package com.zalbevex.myy.widget.loadCallBack

import com.zalbevex.myy.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    /**
     * Layout LoadSir shows while loading.
     */
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
}
