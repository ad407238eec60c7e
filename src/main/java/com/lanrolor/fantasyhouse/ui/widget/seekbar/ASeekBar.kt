/*
 * A custom slider that paints a rounded track, a fill that ends under a circular thumb, optional
 * icons at each end and optional text to the right of the thumb, and lets the user drag the thumb
 * to change progress. Every property setter calls invalidate, and onDraw recomputes thumbCenterX
 * and thumbCenterY from progress and max. onTouchEvent hit-tests against those cached values, so a
 * drag can only start after at least one draw. A drag is reported to listener as onStart, then
 * onProgress for each new value, then onStop.
 */
package com.lanrolor.fantasyhouse.ui.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.utils.getDp
import com.lanrolor.fantasyhouse.utils.getSp

class ASeekBar : View {

    /**
     * Gets callbacks only from onTouchEvent; assigning progress in code notifies nothing.
     */
    var listener: OnProgressChangeListener? = null

    var text: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Text is painted only when this is true and text is non-null.
     */
    var isDisplayText: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private var startDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    private var endDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Icon sizes in pixels, read from dimension attributes; with the default 0 the icon gets empty
     * bounds in that direction.
     */
    private var startDrawableWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var startDrawableHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var endDrawableWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var endDrawableHeight: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Divides progress to give the fill fraction in onDraw, and is the upper clamp for drag
     * results.
     */
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The setter does not clamp to 0..max; only values set by dragging are clamped.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Captured at ACTION_DOWN; moves are measured from these, so the thumb keeps its offset to the
     * finger instead of jumping to the touch point.
     */
    private var touchDownX: Float = 0f
    private var touchDownProgress: Int = 0


    /**
     * Written by onDraw and read by onTouchEvent. The y value is fixed at thumbRadius, so the
     * thumb sits at the top of the view.
     */
    private var thumbCenterX: Float = 0f
    private var thumbCenterY: Float = 0f

    private val bgPaint = Paint()
    private val clipPaint = Paint()
    private val thumbPaint = Paint()

    private val auxPaint = Paint()
    private val textPaint = Paint()

    /**
     * Gap between the thumb's right edge and the text.
     */
    private val textPadding = 8f.getDp()
    private val roundRadius = 16f.getDp()
    /**
     * Also shortens the thumb's travel and insets both icons from the view edges.
     */
    private val thumbRadius = 12f.getDp()

    private val textBounds = Rect()

    init {
        bgPaint.isAntiAlias = true
        bgPaint.color = ResourcesCompat.getColor(resources, R.color.progress_bar_bg, context.theme)

        clipPaint.isAntiAlias = true
        clipPaint.color = ResourcesCompat.getColor(resources, R.color.progress_bar_clip, context.theme)

        thumbPaint.isAntiAlias = true
        thumbPaint.color = ResourcesCompat.getColor(resources, R.color.progress_bar_thumb, context.theme)

        textPaint.isAntiAlias = true
        textPaint.color = ResourcesCompat.getColor(resources, R.color.accent, context.theme)
        textPaint.textSize = 12f.getSp()

        auxPaint.isAntiAlias = true
    }


    /**
     * Each assignment goes through its property setter, so each one calls invalidate.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ASeekBar)
        isDisplayText = ta.getBoolean(R.styleable.ASeekBar_displayText, false)
        text = ta.getString(R.styleable.ASeekBar_text)
        startDrawable = ta.getDrawable(R.styleable.ASeekBar_startDrawable)
        endDrawable = ta.getDrawable(R.styleable.ASeekBar_endDrawable)
        max = ta.getInt(R.styleable.ASeekBar_max, 100)
        progress = ta.getInt(R.styleable.ASeekBar_progress, 0)
        startDrawableWidth = ta.getDimension(R.styleable.ASeekBar_startDrawableWidth, 0f)
        startDrawableHeight = ta.getDimension(R.styleable.ASeekBar_startDrawableHeight, 0f)
        endDrawableWidth = ta.getDimension(R.styleable.ASeekBar_endDrawableWidth, 0f)
        endDrawableHeight = ta.getDimension(R.styleable.ASeekBar_endDrawableHeight, 0f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            //画背景
            it.drawRoundRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                roundRadius,
                roundRadius,
                bgPaint
            )
            //画clip
            val clipWidth = (canvas.width - thumbRadius * 2) * (progress.toFloat() / max)
            // The thumb travels over width minus 2 * thumbRadius, so it stays inside the view. For
            // example, width 300, radius 36 and progress 50 of 100 give clipWidth 114 and a centre
            // at 150.
            thumbCenterX = clipWidth + thumbRadius
            thumbCenterY = thumbRadius
            // The fill ends at the thumb's right edge (186 in that example), so even at progress 0
            // it spans 2 * thumbRadius under the thumb.
            it.drawRoundRect(
                0f,
                0f,
                thumbCenterX + thumbRadius,
                canvas.height.toFloat(),
                thumbRadius,
                thumbRadius,
                clipPaint
            )
            //画drawable
            startDrawable?.let { drawable ->
                drawable.setBounds(
                    thumbRadius.toInt(),
                    (canvas.height - startDrawableHeight).toInt() / 2,
                    thumbRadius.toInt() + startDrawableWidth.toInt(),
                    canvas.height - (canvas.height - startDrawableHeight).toInt() / 2
                )
                // Bounds are vertically centred and start thumbRadius from the left. For example,
                // view height 72 and icon height 40 give top 16 and bottom 56.
                drawable.draw(it)
            }
            endDrawable?.let { drawable ->
                drawable.setBounds(
                    canvas.width - thumbRadius.toInt() - endDrawableWidth.toInt(),
                    (canvas.height - endDrawableHeight).toInt() / 2,
                    canvas.width - thumbRadius.toInt(),
                    canvas.height - (canvas.height - endDrawableHeight).toInt() / 2
                )
                // The end icon mirrors the start icon, with its right edge thumbRadius in from the
                // view's right edge.
                drawable.draw(it)
            }
            //画文案
            if (isDisplayText) {
                //计算文案的中心点
                text?.let { text ->
                    textPaint.getTextBounds(text, 0, text.length, textBounds)
                    // The baseline is set so a box of the measured text height sits vertically
                    // centred. For example, height 72 and text height 30 give baseline 51.
                    it.drawText(
                        text,
                        thumbCenterX + thumbRadius + textPadding,
                        canvas.height - (canvas.height - textBounds.height()) / 2f,
                        textPaint
                    )
                }
            }
            //画thumb
            thumbPaint.setShadowLayer(
                thumbRadius,
                0f,
                0f,
                ResourcesCompat.getColor(resources, R.color.shadow, context.theme)
            )
            // Drawn last so it covers the fill and icons; the shadow layer is reset on each draw.
            it.drawCircle(thumbCenterX, thumbCenterY, thumbRadius, thumbPaint)

        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Recorded before the enabled and hit checks, so they update even when the
                    // touch is rejected.
                    touchDownProgress = progress
                    touchDownX = it.x
                    if (!isEnabled) {
                        return false
                    }
                    // Only a touch inside the thumb's square bounding box starts a drag. Returning
                    // false from ACTION_DOWN means this view gets no more events from that
                    // gesture.
                    if (it.x < thumbCenterX - thumbRadius || it.x > thumbCenterX + thumbRadius) {
                        return false
                    }
                    if (it.y < thumbCenterY - thumbRadius || it.y > thumbCenterY + thumbRadius) {
                        return false
                    }
                    listener?.onStart(progress)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveProgress =
                        ((it.x - touchDownX) / (width - 2 * thumbRadius) * max).toInt()
                    var p = touchDownProgress + moveProgress
                    if (p < 0) {
                        p = 0
                    }
                    if (p > max) {
                        p = max
                    }
                    // Moves smaller than one step change nothing and fire no onProgress.
                    if (p != progress) {
                        progress = p
                        listener?.onProgress(progress)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    listener?.onStop(progress)
                }
            }
        }
        performClick()
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * onStart gets the progress at touch down, onProgress gets each changed value, and onStop gets
     * the value when the finger lifts.
     */
    interface OnProgressChangeListener {

        fun onStart(progress: Int)

        fun onStop(progress: Int)

        fun onProgress(progress: Int)

    }

    /**
     * Skips initAttributes, so every property keeps its declared default.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }


}
