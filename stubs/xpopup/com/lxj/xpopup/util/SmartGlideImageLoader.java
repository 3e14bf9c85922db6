/** Stand-in for XPopup (com.lxj.xpopup): the Glide-backed image loader of the image viewer. */
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errorRes;

    public SmartGlideImageLoader() {
        this(0);
    }

    /** errorRes is shown while loading and when the image cannot be loaded. */
    public SmartGlideImageLoader(int errorRes) {
        this.errorRes = errorRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        RequestBuilder<?> request = Glide.with(imageView).load(uri);
        if (errorRes != 0) request = request.placeholder(errorRes).error(errorRes);
        request.into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
