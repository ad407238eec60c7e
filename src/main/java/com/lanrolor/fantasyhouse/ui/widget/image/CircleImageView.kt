/*
 * Clips drawing to the largest circle centred in the view, then lets the image view draw inside
 * that clip.
 */
package com.lanrolor.fantasyhouse.ui.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image clipped to a circle, such as a user's avatar.
 */
class CircleImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw so it follows size changes; at 100 by 60 the circle is centred at
        // (50, 30) with radius 30.
        path.reset()
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // save and restore limit the clip to this image.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
