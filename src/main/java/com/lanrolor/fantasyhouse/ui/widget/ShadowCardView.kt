/*
 * Draws a filled, rounded card with a blurred shadow behind the children of this FrameLayout. At
 * construction, XML attributes or defaults fill the m-prefixed fields. The four edge insets become
 * the view's padding, and one fill Paint carries both the card color and the shadow layer. On each
 * draw pass dispatchDraw paints the rounded rect inset by those values, then lets the children
 * draw on top. Setters store the new value, rebuild the shadow layer when a shadow parameter
 * changes, and request a redraw.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.lanrolor.fantasyhouse.R

class ShadowCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        //默认值
        private const val defaultRound = 0
        private const val defaultRadius = 10
        private const val defaultLeft = 5
        private const val defaultRight = 5
        private const val defaultTop = 5
        private const val defaultBottom = 5
        private const val defaultOffsetY = 0
        private const val defaultOffsetX = 1
        @ColorInt
        private val defaultShadowColor = 0x1a000000//阴影颜色
        @ColorInt
        private val defaultCardColor = Color.WHITE //内容背景色
        //单位转换
        fun dp2px(context: Context, dp: Float): Int {
            // Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which
            // truncates to 14.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Insets, offsets and round are in pixels; the radius is a plain integer from the typed array,
     * and the colors are ARGB ints.
     */
    private var mShadowRound = 0
    @ColorInt
    private var mShadowColor = 0
    @ColorInt
    private var mShadowCardColor = 0
    private var mShadowRadius = 0
    private var mShadowOffsetY = 0
    private var mShadowOffsetX = 0
    private var mShadowTop = 0
    private var mShadowLeft = 0
    private var mShadowRight = 0
    private var mShadowBottom = 0

    // Paint 数据
    private var shadowRect = RectF()
    /**
     * Null only until initShadowPaint runs from init; every setter dereferences it with !!, so
     * setters rely on construction having finished.
     */
    private var shadowPaint: Paint? = null

    /**  圆角值  */
    var shadowRound: Int
        get() = mShadowRound
        set(value) {
            mShadowRound = value
            invalidate()
        }

    /**  阴影的颜色  */
    var shadowColor: Int
        get() = mShadowColor
        set(value) {
            mShadowColor = value
            // setShadowLayer replaces all four shadow parameters at once, so each shadow setter
            // passes the other three current values along unchanged.
            shadowPaint!!.setShadowLayer(
                shadowRadius.toFloat(),
                shadowOffsetX.toFloat(),
                shadowOffsetY.toFloat(),
                value
            )
            invalidate()
        }

    /** 内容的背景色   */
    var shadowCardColor: Int
        get() = mShadowCardColor
        set(value) {
            mShadowCardColor = value
            shadowPaint!!.color = value
            invalidate()
        }

    /**  阴影的扩散范围(也可以理解为模糊半径)  */
    var shadowRadius: Int
        get() = mShadowRadius
        set(value) {
            mShadowRadius = value
            shadowPaint!!.setShadowLayer(
                value.toFloat(),
                shadowOffsetX.toFloat(),
                shadowOffsetY.toFloat(),
                shadowColor
            )
            invalidate()
        }

    /**  阴影的y轴偏移量  */
    var shadowOffsetY: Int
        get() = mShadowOffsetY
        set(value) {
            mShadowOffsetY = value
            shadowPaint!!.setShadowLayer(
                shadowRadius.toFloat(),
                shadowOffsetX.toFloat(),
                value.toFloat(),
                shadowColor
            )
            invalidate()
        }

    /** 阴影的x轴偏移量  */
    var shadowOffsetX: Int
        get() = mShadowOffsetX
        set(value) {
            mShadowOffsetX = value
            shadowPaint!!.setShadowLayer(
                shadowRadius.toFloat(),
                value.toFloat(),
                shadowOffsetY.toFloat(),
                shadowColor
            )
            invalidate()
        }

    //距离parent顶部的距离，其实是 android:padding 属性值
    var shadowTop: Int
        get() = mShadowTop
        set(value) {
            // Only redraws the card; the padding applied once in loadAttributes stays as it was,
            // so the children keep their original insets.
            mShadowTop = value
            invalidate()
        }

    //距离parent左侧的距离，其实是 android:padding 属性值
    var shadowLeft: Int
        get() = mShadowLeft
        set(value) {
            mShadowLeft = value
            invalidate()
        }

    //距离parent右边的距离，其实是 android:padding 属性值
    var shadowRight: Int
        get() = mShadowRight
        set(value) {
            mShadowRight = value
            invalidate()
        }

    //距离parent底部的距离，其实是 android:padding 属性值
    var shadowBottom: Int
        get() = mShadowBottom
        set(value) {
            mShadowBottom = value
            invalidate()
        }

    /**
     * -初始化属性 使用xml文件中定义的值
     */
    init {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs the typed array holds no values and every read below returns its
        // fallback.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView)
        // The numeric arguments are positional indexes into the ShadowCardView styleable array;
        // insets and offsets fall back to dp defaults converted to pixels, and the round falls
        // back to 0.
        mShadowRound = typedArray.getDimensionPixelSize(8, 0)
        mShadowColor = typedArray.getColor(2, defaultShadowColor)
        mShadowCardColor = typedArray.getColor(1, defaultCardColor)
        mShadowTop = typedArray.getDimensionPixelSize(9, dp2px(context, defaultTop.toFloat()))
        mShadowRight = typedArray.getDimensionPixelSize(7, dp2px(context, defaultRight.toFloat()))
        mShadowLeft = typedArray.getDimensionPixelSize(3, dp2px(context, defaultLeft.toFloat()))
        mShadowBottom = typedArray.getDimensionPixelSize(0, dp2px(context, defaultBottom.toFloat()))
        mShadowOffsetY = typedArray.getDimensionPixelSize(5, dp2px(context, defaultOffsetY.toFloat()))
        mShadowOffsetX = typedArray.getDimensionPixelSize(4, dp2px(context, defaultOffsetX.toFloat()))
        // Read as an integer rather than a dimension, so this value is not scaled by screen
        // density.
        mShadowRadius = typedArray.getInteger(6, defaultRadius)
        typedArray.recycle()
        // Padding equals the card insets, so children are laid out inside the rect that
        // dispatchDraw paints.
        setPadding(shadowLeft, shadowTop, shadowRight, shadowBottom)
        initShadowPaint()
    }


    private fun initShadowPaint() {
        //屏蔽硬件加速，阴影层需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A single paint draws the card fill and, through its shadow layer, the blurred shadow
        // under it.
        shadowPaint = Paint().apply {
            color = shadowCardColor
            style = Paint.Style.FILL
            isAntiAlias = true
            setShadowLayer(shadowRadius.toFloat(), shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), shadowColor)
        }
    }


    // 画布
    override fun dispatchDraw(canvas: Canvas) {
        // 卡片的绘制区域：去掉四周留给阴影的距离，drawingWidth/drawingHeight 实为右、下边界坐标
        val drawingLeft: Int = shadowLeft
        val drawingTop: Int = shadowTop
        // For example, a width of 200 px with shadowRight 14 puts the card's right edge at 186.
        val drawingWidth: Int = width - shadowRight
        val drawingHeight: Int = height - shadowBottom
        shadowRect.left = drawingLeft.toFloat()
        shadowRect.top = drawingTop.toFloat()
        shadowRect.right = drawingWidth.toFloat()
        shadowRect.bottom = drawingHeight.toFloat()

        // Painted before super.dispatchDraw so the children appear above the card and its shadow.
        canvas.drawRoundRect(shadowRect, shadowRound.toFloat(), shadowRound.toFloat(), shadowPaint!!)
        canvas.save()
        super.dispatchDraw(canvas)
    }
    /**
     * Only delegates to FrameLayout; the card itself is painted in dispatchDraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
