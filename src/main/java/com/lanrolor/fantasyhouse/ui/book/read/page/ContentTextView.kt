/*
 * Splits a chapter into pages for ReadView and draws one of them. layoutPages breaks each
 * paragraph into lines that fit a width, measured with the shared paint, and groups them into
 * TextPage chunks that carry their start offset. Setting page recolours the paint for the theme
 * and remeasures the view to the page's line count.
 */
package com.lanrolor.fantasyhouse.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.utils.getSp

/**
 * Draws a reading page's text.
 */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The lines of a page of a chapter, from the chapter's offset start. */
    class TextPage(val start: Int, val lines: List<String>) {
        /**
         * The lines hold no newline, so text runs the paragraphs together.
         */
        val text: String get() = lines.joinToString("")
    }

    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 18f.getSp() }
    /**
     * The line step is 1.3 times the font spacing; ReadView uses the same value to count the lines
     * that fit.
     */
    val lineHeight: Float get() = paint.fontSpacing * 1.3f

    var page = TextPage(0, emptyList())
        set(value) {
            field = value
            paint.color = if (AppConfig.isNightTheme) Color.LTGRAY else Color.DKGRAY
            requestLayout()
            invalidate()
        }

    /** Breaks the text into lines of the given width, paragraph by paragraph, and the lines into pages. */
    fun layoutPages(content: String, width: Float, linesPerPage: Int): List<TextPage> {
        val lines = arrayListOf<Pair<Int, String>>()
        var offset = 0
        for (paragraph in content.split("\n")) {
            var i = 0
            while (i < paragraph.length) {
                // breakText counts the characters from i that fit in the width; at least 1 is
                // taken so a too-narrow width still advances.
                val n = paint.breakText(paragraph, i, paragraph.length, true, width, null).coerceAtLeast(1)
                lines.add(offset + i to paragraph.substring(i, i + n))
                i += n
            }
            // The +1 skips the newline, so starts stay true offsets into content. Example:
            // "abc\nde" at two characters per line gives lines starting at 0, 2 and 4; an empty
            // paragraph adds no line.
            offset += paragraph.length + 1
        }
        // Empty content, or only newlines, still yields one empty page.
        if (lines.isEmpty()) return listOf(TextPage(0, emptyList()))
        return lines.chunked(linesPerPage.coerceAtLeast(1)).map { chunk -> TextPage(chunk[0].first, chunk.map { it.second }) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (page.lines.size * lineHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        page.lines.forEachIndexed { i, line ->
            canvas.drawText(line, paddingLeft.toFloat(), paddingTop + (i + 1) * lineHeight - paint.descent(), paint)
        }
    }
}
