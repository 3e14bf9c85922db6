package com.cyleto.common.widget.combine.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.min

/**
 * How [com.cyleto.common.widget.combine.CombineBitmap] places the images, group-avatar style:
 * one image fills the square; two share it side by side; three put one on the left half and two
 * stacked on the right; four make a 2x2 grid and five to nine a grid of three columns (rows
 * centred, a short last row centred too). Each image is cropped to its cell.
 */
class DingLayoutManager {

    /**
     * One square bitmap [size] px wide holding [bitmaps] (a null one stays blank), [gap] px apart,
     * the gaps and the background filled with [gapColor].
     */
    fun combine(size: Int, gap: Int, gapColor: Int, bitmaps: List<Bitmap?>): Bitmap {
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(gapColor)
        val s = size.toFloat()
        val g = gap.toFloat()
        val half = (s - g) / 2f
        val cells: List<RectF> = when (bitmaps.size) {
            0 -> emptyList()
            1 -> listOf(RectF(0f, 0f, s, s))
            2 -> listOf(RectF(0f, 0f, half, s), RectF(half + g, 0f, s, s))
            3 -> listOf(
                RectF(0f, 0f, half, s),
                RectF(half + g, 0f, s, half),
                RectF(half + g, half + g, s, s)
            )
            else -> grid(bitmaps.size, s, g)
        }
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        cells.forEachIndexed { i, cell ->
            bitmaps[i]?.let { drawCropped(canvas, it, cell, paint) }
        }
        return result
    }

    private fun grid(count: Int, s: Float, g: Float): List<RectF> {
        val cols = if (count == 4) 2 else 3
        val rows = ceil(count / cols.toFloat()).toInt()
        val cell = (s - (cols - 1) * g) / cols
        val top = (s - rows * cell - (rows - 1) * g) / 2f
        return (0 until count).map { i ->
            val row = i / cols
            val inRow = if (row == rows - 1) count - row * cols else cols
            val left = (s - inRow * cell - (inRow - 1) * g) / 2f + (i % cols) * (cell + g)
            val y = top + row * (cell + g)
            RectF(left, y, left + cell, y + cell)
        }
    }

    /** Draws the centre of [bitmap] with the aspect of [dst] into [dst]. */
    private fun drawCropped(canvas: Canvas, bitmap: Bitmap, dst: RectF, paint: Paint) {
        val scale = min(bitmap.width / dst.width(), bitmap.height / dst.height())
        val w = (dst.width() * scale).toInt()
        val h = (dst.height() * scale).toInt()
        val left = (bitmap.width - w) / 2
        val top = (bitmap.height - h) / 2
        canvas.drawBitmap(bitmap, Rect(left, top, left + w, top + h), dst, paint)
    }
}
