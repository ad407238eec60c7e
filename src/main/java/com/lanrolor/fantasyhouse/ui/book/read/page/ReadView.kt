/*
 * Keeps the chapter text, its split into pages and the index of the shown page. setContent and
 * size changes both go through upPages, which splits the text again with
 * ContentTextView.layoutPages and picks the page holding startPos. startPos is the chapter offset
 * to keep in view; it is updated on each turn and before each relayout, so a resize keeps the same
 * text on screen. Turns animate by ReadBookConfig.pageAnim and report to callBack.
 */
package com.lanrolor.fantasyhouse.ui.book.read.page

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.databinding.ViewBookPageBinding
import com.lanrolor.fantasyhouse.help.ReadBookConfig
import com.lanrolor.fantasyhouse.utils.gone

/**
 * Holds the reading pages: the chapter's title above, its text in pages that fit the view, the
 * page number below. A tap on the left third turns back, on the right third forward, in the
 * middle it opens the menu; past a chapter's first or last page the callback moves the chapter.
 */
class ReadView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface CallBack {
        fun moveToNextChapter()
        fun moveToPrevChapter()
        fun clickCenter()
        fun onPageChange()
    }

    val pageBinding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    var callBack: CallBack? = null
    var pages: List<ContentTextView.TextPage> = emptyList()
        private set
    var pageIndex = 0
        private set
    private var content = ""
    private var startPos = 0

    /** The offset in the chapter where the shown page starts. */
    val chapterPos: Int get() = pages.getOrNull(pageIndex)?.start ?: startPos

    /** The chapter's text from the shown page on. */
    val textFromPage: String get() = content.substring(chapterPos.coerceIn(0, content.length))

    init {
        pageBinding.run {
            // These header and footer views of the page layout stay hidden; only the title, text
            // and page number are used.
            listOf(bvFooterLeft, bvHeaderLeft, ivLoading, ivMark, tvFooterLeft, tvFooterMiddle, tvHeaderMiddle, tvHeaderRight)
                .forEach { it.gone() }
        }
    }

    /** Shows the chapter at the page that holds chapterPos. */
    fun setContent(title: String, content: String, chapterPos: Int) {
        pageBinding.tvHeaderLeft.text = title
        this.content = content
        startPos = chapterPos
        upPages()
    }

    private fun upPages() {
        val textView = pageBinding.contentTextView
        // An unmeasured view has no size to split into; onSizeChanged runs this again once it has
        // one.
        if (width == 0 || height == 0) return
        // Two lines are held back from the count. Example: 1000 px of inner height with 40 px
        // lines gives 23 lines.
        val linesPerPage = ((height - paddingTop - paddingBottom) / textView.lineHeight).toInt() - 2
        pages = textView.layoutPages(content, (width - textView.paddingLeft - textView.paddingRight).toFloat(), linesPerPage)
        // The last page starting at or before startPos: with starts 0, 500 and 1000 and startPos
        // 700, that is page 1; if none matches, page 0.
        pageIndex = pages.indexOfLast { it.start <= startPos }.coerceAtLeast(0)
        showPage()
    }

    private fun showPage() {
        pages.getOrNull(pageIndex)?.let { pageBinding.contentTextView.page = it }
        pageBinding.tvFooterRight.text = "${pageIndex + 1}/${pages.size}"
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the current offset before the split is redone, so the same text stays shown at the
        // new size.
        startPos = chapterPos
        // Posted, so the split runs after this size change is handled rather than inside it.
        post { upPages() }
    }

    fun nextPage() {
        if (pageIndex < pages.lastIndex) turnTo(pageIndex + 1) else callBack?.moveToNextChapter()
    }

    fun prevPage() {
        if (pageIndex > 0) turnTo(pageIndex - 1) else callBack?.moveToPrevChapter()
    }

    private fun turnTo(index: Int) {
        val forward = index > pageIndex
        pageIndex = index
        // Records the new page's start so a later relayout returns to it.
        startPos = chapterPos
        showPage()
        animateTurn(if (forward) 1f else -1f)
        callBack?.onPageChange()
    }

    /** The page comes in by the turn that ReadBookConfig.pageAnim names. */
    private fun animateTurn(sign: Float) {
        val view = pageBinding.contentTextView
        when (ReadBookConfig.pageAnim) {
            // A forward turn starts one full height below, or one width to the right for the
            // default, and slides in; a backward turn comes from the other side.
            resources.getInteger(R.integer.flip_way_scroll) -> view.translationY = sign * height
            resources.getInteger(R.integer.flip_way_simulation) -> view.alpha = 0f
            else -> view.translationX = sign * width
        }
        // All three properties return to rest, which also clears any offset left by another mode.
        view.animate().translationX(0f).translationY(0f).alpha(1f).setDuration(300L).start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            when {
                event.x < width / 3f -> prevPage()
                // Example: at 900 px wide, x below 300 turns back, above 600 turns forward, and
                // anything between counts as a center tap.
                event.x > width * 2 / 3f -> nextPage()
                else -> callBack?.clickCenter()
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets ACTION_UP reach this view.
        return true
    }
}
