/** Stand-in for LoadSir (com.kingja.loadsir): the success state, which shows the registered view itself. */
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
