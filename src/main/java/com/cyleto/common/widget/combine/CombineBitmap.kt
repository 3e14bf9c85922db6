package com.cyleto.common.widget.combine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cyleto.common.widget.combine.layout.DingLayoutManager

/**
 * Combines up to nine images from URLs into one square bitmap and sets it on an ImageView:
 * `CombineBitmap.init(ctx).setLayoutManager(DingLayoutManager()).setSize(px).setGap(px)
 * .setGapColor(color).setUrls(...).setImageView(iv).build()`. The images are loaded with Glide
 * off the main thread; one that fails to load stays blank. The bitmap is set on the main thread.
 */
class CombineBitmap private constructor(private val context: Context) {

    private var layoutManager: DingLayoutManager = DingLayoutManager()
    private var size = 100
    private var gap = 0
    private var gapColor = Color.WHITE
    private var urls: List<String> = emptyList()
    private var imageView: ImageView? = null

    fun setLayoutManager(layoutManager: DingLayoutManager): CombineBitmap {
        this.layoutManager = layoutManager
        return this
    }

    /** Width and height of the combined bitmap, in px. */
    fun setSize(size: Int): CombineBitmap {
        this.size = size
        return this
    }

    /** Space between two images, in px. */
    fun setGap(gap: Int): CombineBitmap {
        this.gap = gap
        return this
    }

    fun setGapColor(gapColor: Int): CombineBitmap {
        this.gapColor = gapColor
        return this
    }

    /** The images; only the first nine are used. */
    fun setUrls(vararg urls: String): CombineBitmap {
        this.urls = urls.take(MAX_COUNT)
        return this
    }

    fun setImageView(imageView: ImageView): CombineBitmap {
        this.imageView = imageView
        return this
    }

    fun build() {
        val target = imageView ?: return
        val sources = urls
        val manager = layoutManager
        val side = size
        val space = gap
        val color = gapColor
        Thread {
            val bitmaps = sources.map { load(it, side) }
            val combined = manager.combine(side, space, color, bitmaps)
            mainHandler.post { target.setImageBitmap(combined) }
        }.start()
    }

    private fun load(url: String, side: Int): Bitmap? = try {
        Glide.with(context).asBitmap().load(url).centerCrop().submit(side, side).get()
    } catch (e: Exception) {
        Log.w("CombineBitmap", "cannot load $url", e)
        null
    }

    companion object {
        private const val MAX_COUNT = 9
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun init(context: Context): CombineBitmap = CombineBitmap(context.applicationContext)
    }
}
