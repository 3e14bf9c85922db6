/*
 * Base for a textured page shape: it stores a texture id, and subclasses draw it using a view
 * matrix, a light and a projection matrix. Shadow drawing throws here unless a subclass overrides
 * it.
 */
package com.zalbevex.myy.widget.book.ui.gl.shape;

import com.zalbevex.myy.widget.book.ui.gl.light.Light;

public abstract class Page {

    protected int mTextureId;

    public void setTexture(int texture) {
        mTextureId = texture;
    }

    public abstract void draw(final float[] view, final Light light,
                              float[] projection);

    public void drawShadow(final Light light, float[] projection) {
        throw new RuntimeException("Not supported");
    }

}
