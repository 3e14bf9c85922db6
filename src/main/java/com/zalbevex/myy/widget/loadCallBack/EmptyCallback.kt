/*
 * A LoadSir state callback whose view is the layout_empty layout.
 */
package com.zalbevex.myy.widget.loadCallBack

import com.zalbevex.myy.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
