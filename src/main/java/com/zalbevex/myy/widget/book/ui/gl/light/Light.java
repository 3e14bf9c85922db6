package com.zalbevex.myy.widget.book.ui.gl.light;

/**
 * The light that a GL page ({@link com.zalbevex.myy.widget.book.ui.gl.shape.Page}) is drawn and
 * shadowed with. No GL renderer in the app creates pages, so it carries nothing yet.
 */
public class Light {
}
