/*
 * Shows a book cover that Glide loads, or the built-in cover with the name and author drawn over
 * it. load stores the text and a flag, and onDraw reads that flag to decide whether to draw the
 * text.
 */
package com.lanrolor.fantasyhouse.ui.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.lanrolor.fantasyhouse.R

/**
 * A book's cover. Without a cover path it shows the default cover with the book's name and author.
 */
class CoverImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var name: String? = null
    private var author: String? = null
    private var isDefault = true
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    /**
     * The built-in cover shows before any call to load.
     */
    init {
        scaleType = ScaleType.CENTER_CROP
        setImageResource(R.mipmap.img_book)
    }

    fun load(path: String?, name: String?, author: String?) {
        this.name = name
        this.author = author
        // A null, empty or whitespace-only path counts as having no cover.
        isDefault = path.isNullOrBlank()
        if (isDefault) {
            setImageResource(R.mipmap.img_book)
        } else {
            // isDefault is false here, so no text is drawn over Glide's placeholder or error
            // image, even though both use the built-in cover.
            Glide.with(this).load(path).placeholder(R.mipmap.img_book).error(R.mipmap.img_book).into(this)
        }
        // Forces onDraw to run again, so the drawn text follows the new name and author.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isDefault) return
        // Sizes scale with width. At 240 px the name is 30 px with its baseline a third of the way
        // down, and the author is 24 px at two thirds.
        textPaint.textSize = width / 8f
        name?.let { canvas.drawText(it, width / 2f, height / 3f, textPaint) }
        textPaint.textSize = width / 10f
        author?.let { canvas.drawText(it, width / 2f, height * 2 / 3f, textPaint) }
    }
}
