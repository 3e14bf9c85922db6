/*
 * Shows the image cut to a circle or to a rounded rectangle, set by XML attributes, and then
 * strokes an optional border over it. onSizeChanged rebuilds the clip path for every new size, and
 * onDraw clips the canvas with that path before the ImageView draws its drawable.
 */
package com.cyleto.common.widget.niceimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalbevex.myy.R

/**
 * An ImageView cut to rounded corners or to a circle, with an optional border. XML attributes
 * (see attrs_common.xml): niv_corner_radius, niv_is_circle, niv_border_width, niv_border_color.
 * The image is drawn through a clip path.
 */
class NiceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadius: Float
    private val isCircle: Boolean
    private val borderWidth: Float
    private val borderColor: Int

    /**
     * The path is empty until the first onSizeChanged and is rebuilt there for each new size.
     */
    private val clipPath = Path()
    private val borderRect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView)
        cornerRadius = a.getDimension(R.styleable.NiceImageView_niv_corner_radius, 0f)
        isCircle = a.getBoolean(R.styleable.NiceImageView_niv_is_circle, false)
        borderWidth = a.getDimension(R.styleable.NiceImageView_niv_border_width, 0f)
        borderColor = a.getColor(R.styleable.NiceImageView_niv_border_color, Color.WHITE)
        a.recycle()
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        if (isCircle) {
            // The radius is half the shorter side, so a view that is not square gets a centred
            // circle and the area outside it stays empty.
            clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With no circle and no radius there is nothing to cut away, so the save and clip steps
        // are skipped.
        if (!isCircle && cornerRadius <= 0f) {
            super.onDraw(canvas)
        } else {
            // Restoring the saved count drops the clip again, so the border drawn below is not cut
            // by it.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        }
        if (borderWidth > 0f) {
            // A stroke is centred on its outline, so insetting by half its width keeps all of the
            // border inside the view, e.g. a 4px border is inset by 2px.
            val half = borderWidth / 2f
            if (isCircle) {
                canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - half, borderPaint)
            } else {
                borderRect.set(half, half, width - half, height - half)
                // Shrinking the radius by the same inset keeps the border's outer edge on the
                // clipped curve, e.g. a radius of 10 and a 4px border give 8, never below 0.
                val r = (cornerRadius - half).coerceAtLeast(0f)
                canvas.drawRoundRect(borderRect, r, r, borderPaint)
            }
        }
    }
}
