/*
 * Fills a view with one color, flat on one side and curved on the other; the attributes choose
 * whether the curve is at the top or bottom, how tall it is and the color. The size comes only
 * from exact measure specs in onMeasure, and onDraw builds a rectangle plus a quadratic curve from
 * that size.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lanrolor.fantasyhouse.R

class ArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var viewWidth = 0
    private var viewHeight = 0
    val rect = Rect()
    val path = Path()
    private val paint = Paint()
    private val arcHeight: Int
    private var bgColor: Int
    private val reversed: Boolean

    init {
        // Values are read by position in the ArcView styleable array, so these indices must match
        // the order of its attributes.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ArcView)
        arcHeight = a.getDimensionPixelSize(1, 0)
        bgColor = a.getColor(2, Color.parseColor("#303F9F"))
        reversed = a.getBoolean(0, false)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.color = bgColor
        if (reversed) {
            // Reversed: the rectangle leaves a band of arcHeight at the top, and the curve fills
            // that band upward.
            rect.set(0, arcHeight, viewWidth, viewHeight)
            canvas.drawRect(rect, paint)

            path.reset()
            path.moveTo(0f, arcHeight.toFloat())
            // A quadratic curve's midpoint is (start + 2·control + end)/4, so with arcHeight 40
            // the peak reaches y = 20, not the top edge.
            path.quadTo(viewWidth / 2f, 0f, viewWidth.toFloat(), arcHeight.toFloat())
            canvas.drawPath(path, paint)
        } else {
            // Normal: the rectangle stops arcHeight above the bottom, and the curve below dips to
            // viewHeight - arcHeight/2.
            rect.set(0, 0, viewWidth, viewHeight - arcHeight)
            canvas.drawRect(rect, paint)

            path.reset()
            path.moveTo(0f, viewHeight - arcHeight.toFloat())
            path.quadTo(viewWidth / 2f, viewHeight.toFloat(), viewWidth.toFloat(), viewHeight - arcHeight.toFloat())
            canvas.drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only EXACTLY specs update the size; other modes keep the last value, which is 0 at
        // first, so wrap_content measures as 0.
        if (wMode == MeasureSpec.EXACTLY) {
            viewWidth = wSize
        }
        if (hMode == MeasureSpec.EXACTLY) {
            viewHeight = hSize
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setBgColor(color: Int) {
        bgColor = color
        // Redraws with the new color without a new layout pass.
        invalidate()
    }
}
