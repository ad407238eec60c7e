package com.lanrolor.fantasyhouse.ui.widget.recycler.scroller

/**
 * Notified when dragging of a FastScroller's thumb begins and ends.
 */
interface FastScrollStateChangeListener {
    /**
     * Called when the scroller is starting to be dragged
     *
     * @param fastScroller
     */
    fun onFastScrollStart(fastScroller: FastScroller)

    /**
     * Called when the scroller is no longer being dragged
     *
     * @param fastScroller
     */
    fun onFastScrollStop(fastScroller: FastScroller)
}
