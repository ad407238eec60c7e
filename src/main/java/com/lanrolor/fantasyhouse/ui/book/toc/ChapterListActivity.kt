/*
 * Hosts two pages that share one ChapterListViewModel. The pager gets its adapter only after
 * initBook has looked up the book, so both fragments find viewModel.book and bookUrl already set
 * when they are made. The tabs take their titles from position: 0 is the chapters, 1 the
 * bookmarks.
 */
package com.lanrolor.fantasyhouse.ui.book.toc

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.VMBaseActivity
import com.lanrolor.fantasyhouse.utils.getViewModel

/** The reader's TOC: the chapters and the bookmarks of the book of the extra bookUrl, in two tabs. */
class ChapterListActivity : VMBaseActivity<ViewBinding, ChapterListViewModel>() {

    override val viewModel: ChapterListViewModel
        get() = getViewModel(ChapterListViewModel::class.java)

    /**
     * The layout is inflated with no parent and wrapped in a ViewBinding whose root is that view;
     * its children are then found by id.
     */
    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_chapter_list, null)
        return ViewBinding { root }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        // A missing extra becomes the empty string, which is still passed to initBook.
        viewModel.initBook(intent.getStringExtra("bookUrl").orEmpty()) {
            // Set inside the callback: until the lookup ends, the pager has no adapter and shows
            // nothing.
            viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) ChapterListFragment() else BookmarkFragment()
            }
            TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), viewPager) { tab, position ->
                tab.setText(if (position == 0) R.string.chapter_list else R.string.bookmark)
            }.attach()
        }
    }
}
