/*
 * Dims the whole image in night theme by giving every channel a fixed negative offset through a
 * color-matrix filter, set each time the view's size changes.
 */
package com.lanrolor.fantasyhouse.ui.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanrolor.fantasyhouse.help.AppConfig

open class AImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    /**
     * The filter is only rebuilt here, so a theme change shows up after the next size change
     * rather than right away.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Darken the image in night theme
        val b = if (AppConfig.isNightTheme) -80 else 0
        // The fifth column adds an offset to red, green and blue while alpha stays as is, so with
        // -80 a pixel (200,150,100) becomes (120,70,20) and a channel at 50 clamps to 0.
        colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, b.toFloat(),
                    0f, 1f, 0f, 0f, b.toFloat(),
                    0f, 0f, 1f, 0f, b.toFloat(),
                    0f, 0f, 0f, 1f, 0f,
                )
            )
        )
    }
}
