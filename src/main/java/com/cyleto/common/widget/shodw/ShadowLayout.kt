package com.cyleto.common.widget.shodw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.zalbevex.myy.R

/**
 * A FrameLayout drawn as a rounded card with a shadow around it. XML attributes (see
 * attrs_common.xml): sl_shadowColor, sl_shadowRadius (blur, and the space kept free around the
 * children; 5dp by default), sl_dx / sl_dy (shift of the shadow), sl_cornerRadius (8dp by
 * default) and sl_bgColor (white by default).
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shadowColor = Color.parseColor("#2A000000")
    private var shadowRadius = dp(5f)
    private var dx = 0f
    private var dy = 0f
    private var cornerRadius = dp(8f)
    private var bgColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, shadowColor)
        shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, shadowRadius)
        dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, dx)
        dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, dy)
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, cornerRadius)
        bgColor = a.getColor(R.styleable.ShadowLayout_sl_bgColor, bgColor)
        a.recycle()
        setWillNotDraw(false)
        // A shadow layer on shapes needs software drawing on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val space = shadowRadius.toInt()
        setPadding(paddingLeft + space, paddingTop + space, paddingRight + space, paddingBottom + space)
    }

    /** Changes the shadow's colour; a transparent colour hides the shadow. */
    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        paint.color = bgColor
        if (shadowRadius > 0f && Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        } else {
            paint.clearShadowLayer()
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
