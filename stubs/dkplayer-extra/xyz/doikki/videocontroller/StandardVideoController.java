/** Stand-in for DKPlayer's controller module (xyz.doikki.videocontroller): a controller whose views are its added components; a tap shows or hides them. */
package xyz.doikki.videocontroller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    public StandardVideoController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.toggleShowState();
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
