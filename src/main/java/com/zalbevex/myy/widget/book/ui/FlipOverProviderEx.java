/*
 * Supplies bitmaps to a flip-over page animation by drawing the item views of a ViewPager2. For
 * each requested index it asks the pager to move to that item without animation, then renders the
 * previous, current and next positions into ARGB_8888 bitmaps of the requested size and bundles
 * them into a FlipOverPage. A neighbour outside 0..count-1, or a non-positive size, gives null in
 * that slot.
 */
package com.zalbevex.myy.widget.book.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbevex.myy.widget.book.flip.FlipOver;
import com.zalbevex.myy.widget.book.flip.FlipOverPage;

import java.util.HashMap;

public class FlipOverProviderEx implements FlipOver.PageProvider {

    private static final String TAG = "FlipOverProviderEx";
    /**
     * Page count reported to the flip view; set once in the constructor and used as the upper
     * bound for valid indexes.
     */
    int count = 0;

    /**
     * Keyed by page index; written only when loadBitmap falls back to a new white bitmap.
     */
    HashMap<Integer, Bitmap> mBitmaps;

    Context mContext;

    ViewPager2 viewPager;

    public FlipOverProviderEx(int _count, Context context, ViewPager2 viewPager2) {
        count = _count;
        mContext = context;
        viewPager = viewPager2;
        mBitmaps = new HashMap<>();
    }

    @Override
    public int getPageCount() {
        return count;
    }

    @Override
    public FlipOverPage updatePage(int index, int width, int height) {
        // Posted rather than called directly, so the page change runs later through the view's
        // message queue instead of before the bitmaps below are drawn.
        viewPager.post(() -> viewPager.setCurrentItem(index, false));
        // At index 0 this asks for -1, so prevBitmap is null; with count 5 and index 4, nextBitmap
        // asks for 5 and is also null.
        Bitmap prevBitmap = loadBitmap(index - 1, width, height);
        Bitmap currentBitmap = loadBitmap(index, width, height);
        Bitmap nextBitmap = loadBitmap(index + 1, width, height);
        return new FlipOverPage(prevBitmap, currentBitmap, nextBitmap);
    }

    private Bitmap loadBitmap(final int index, final int width, final int height) {
        Bitmap bitmap;

        if (index < 0 || index > getPageCount() -1 || width <= 0 || height <= 0) {
            Log.e(TAG, "loadBitmap wrong params: index=" + index + " width=" + width + " height=" + height);
            return null;
        }

        bitmap = getView(index, width, height);
        // The drawn bitmap is used only if it is not recycled and matches the requested size
        // exactly; otherwise a plain white bitmap of that size replaces it.
        if (bitmap != null
                && !bitmap.isRecycled()
                && bitmap.getWidth() == width
                && bitmap.getHeight() == height) {
            Log.i(TAG, "use cached bitmap");
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        mBitmaps.put(index, bitmap);
        return bitmap;
    }

    // Renders the ViewPager2 item view at the given position into a bitmap
    private Bitmap getView(final int index, final int width, final int height) {
        // Relies on the pager's first child being its RecyclerView; if the layout manager does not
        // hold a view for the index, the bitmap is returned undrawn.
        final RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (layoutManager != null && layoutManager.findViewByPosition(index) != null) {
            View view = layoutManager.findViewByPosition(index);

            Canvas c = new Canvas(bitmap);
            // Laying the view out at the bitmap's size makes it fill the canvas whatever its
            // on-screen size.
            view.layout(0, 0, width, height);
            view.draw(c);
        }

        return bitmap;
    }
}
