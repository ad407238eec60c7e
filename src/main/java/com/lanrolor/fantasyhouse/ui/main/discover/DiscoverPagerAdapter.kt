/*
 * Serves a fixed list of fragments to a ViewPager, taking each page's title from a parallel list
 * at the same index; only the current page is resumed.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DiscoverPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The page count comes from fragments alone, so titles needs at least as many entries or
     * getPageTitle throws.
     */
    override fun getCount() = fragments.size
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
