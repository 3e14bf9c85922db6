package com.cyleto.common.widget.floatingbottom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.zalbevex.myy.R

/**
 * The bar behind a floating bottom navigation (see [NavUtils]): it fills its own bounds with the
 * bar colour (XML attribute fbn_color, white by default) and, under each bound item that is
 * raised and enlarged, draws a round bump that follows the item while it animates. Its parent
 * should not clip children, so the bump can rise above the bar.
 */
class FloatingBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val boundViews = ArrayList<View>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bumpMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    private val ownLocation = IntArray(2)
    private val viewLocation = IntArray(2)

    /** Position and scale of the bound views at the last draw, to redraw only when they move. */
    private var lastState = emptyList<Float>()

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val state = boundViews.flatMap { listOf(it.x, it.y, it.scaleX, it.scaleY) }
        if (state != lastState) {
            lastState = state
            invalidate()
        }
        true
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FloatingBottomNavigation)
        paint.color = a.getColor(R.styleable.FloatingBottomNavigation_fbn_color, Color.WHITE)
        a.recycle()
    }

    /** Follows [view], a navigation item: a bump is drawn under it while it is enlarged. */
    fun bindView(view: View) {
        if (!boundViews.contains(view)) boundViews.add(view)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        getLocationInWindow(ownLocation)
        for (view in boundViews) {
            if (view.scaleX <= 1f || !view.isShown) continue
            view.getLocationInWindow(viewLocation)
            // The location is the scaled view's top left corner, so its centre lies half the
            // scaled size further.
            val w = view.width * view.scaleX
            val h = view.height * view.scaleY
            val cx = viewLocation[0] - ownLocation[0] + w / 2f
            val cy = viewLocation[1] - ownLocation[1] + h / 2f
            canvas.drawCircle(cx, cy, maxOf(w, h) / 2f + bumpMargin, paint)
        }
    }
}
