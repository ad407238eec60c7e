package com.lanrolor.fantasyhouse.ui.main.community

/**
 * The book lists of the chosen tag, most discussed first.
 */
class RecommendFragment : HottestFragment() {
    /** sortid 3 orders by comments. */
    override val sortId = 3
}
