/*
 * Hosts the discover screen: a search bar that opens the search input screen, an options menu, and
 * a tabbed pager. The options menu covers source management, downloads, local import and a
 * night-mode toggle. In onFragmentCreated the pager gets one FSearchFragment page titled with the
 * recommend string, and the tab strip is bound to it so its tabs follow the pager's pages.
 */
package com.lanrolor.fantasyhouse.ui.main.discover

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentDiscoverBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.ui.book.cache.CacheActivity
import com.lanrolor.fantasyhouse.ui.book.local.ImportBookActivity
import com.lanrolor.fantasyhouse.ui.book.search.SearchInputActivity
import com.lanrolor.fantasyhouse.ui.book.source.manage.BookSourceManageActivity
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus

import org.jetbrains.anko.startActivity

class DiscoverFragment : BaseFragment(R.layout.fragment_discover) {
    private val binding by viewBinding(FragmentDiscoverBinding::bind)
    private lateinit var adapter: DiscoverPagerAdapter
    private fun recreateActivities() {
        LiveEventBus.get<String>("RECREATE").post("")
    }

    override fun onCompatCreateOptionsMenu(menu: Menu) {
        menuInflater.inflate(R.menu.main_bookshelf, menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem) {
        super.onCompatOptionsItemSelected(item)
        // Unmatched item ids fall through with no action; the base handler has already run for
        // every item.
        when (item.itemId) {
            R.id.menu_book_source_management -> requireActivity().startActivity<BookSourceManageActivity>()
            R.id.menu_download_management -> requireActivity().startActivity<CacheActivity>()
            R.id.menu_local_import -> requireActivity().startActivity<ImportBookActivity>()
            R.id.menu_night_mode -> {
                // Flips the stored theme flag before asking the application to apply day/night, so
                // choosing the item twice returns to the starting theme.
                AppConfig.isNightTheme = !AppConfig.isNightTheme
                App.INSTANCE.applyDayNight()
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvSearch.setOnClickListener {
            requireActivity().startActivity<SearchInputActivity>()
        }

        // childFragmentManager is used because the pages live inside this fragment; the fragment
        // and title lists are matched by index, so each holds one entry.
        adapter =
            DiscoverPagerAdapter(
                childFragmentManager,
                listOf(
                    FSearchFragment()
                ), listOf(
                    App.INSTANCE.resources.getString(R.string.recommend)
                )
            )
        binding.viewPager.adapter = adapter
        // Runs after the adapter is assigned, since the tabs are built from the pager's adapter
        // and its page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
