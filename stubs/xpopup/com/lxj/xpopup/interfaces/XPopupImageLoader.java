/** Stand-in for XPopup (com.lxj.xpopup): loads the image viewer's pictures, and fetches one as a file for saving. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
