package com.zalbevex.myy.widget.book.flip;

import android.graphics.Bitmap;

/**
 * What a {@link FlipOver.PageProvider} hands back for one position: the bitmaps of the previous,
 * current and next page; a neighbour is null at either end of the book.
 */
public class FlipOverPage {

    public final Bitmap prev;
    public final Bitmap current;
    public final Bitmap next;

    public FlipOverPage(Bitmap prev, Bitmap current, Bitmap next) {
        this.prev = prev;
        this.current = current;
        this.next = next;
    }
}
