/*
 * Shows two tabs in a ViewPager: the book source list and the import fragment. Every activity
 * result is passed on to the import tab. Any options-menu selection opens a search dialog. The
 * confirmed text is kept in query and posted on the LiveEventBus channel "sourceQuery".
 */
package com.lanrolor.fantasyhouse.ui.book.source.manage

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.ActivityBookSourceManageBinding
import com.lanrolor.fantasyhouse.ui.widget.dialog.TextInputDialog
import com.jeremyliao.liveeventbus.LiveEventBus

class BookSourceManageActivity : BaseActivity<ActivityBookSourceManageBinding>() {

    /**
     * Last confirmed search text, pre-filled into the dialog the next time it opens.
     */
    private var query: String = ""

    override fun getViewBinding(): ActivityBookSourceManageBinding {
        return ActivityBookSourceManageBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        // The order is relied on elsewhere: index 1 must be BookSourceImportFragment for result
        // forwarding. The titles list must be at least as long as the fragments list, or
        // getPageTitle throws.
        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, listOf<BaseFragment>(BookSourceFragment(), BookSourceImportFragment()), listOf(resources.getString(R.string.reference_book_source), resources.getString(R.string.import_book_source)))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards to getItem(1), the import fragment instance held by the adapter, which acts
        // only on its own request code.
        super.onActivityResult(requestCode, resultCode, data)
        (binding.viewPager.adapter as? PagerAdapter)?.getItem(1)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_source_manage, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }


    /**
     * Whatever menu item is selected, the search dialog opens.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        TextInputDialog.show(supportFragmentManager, resources.getString(R.string.searching), resources.getString(R.string.enter_search_information), query, resources.getString(R.string.searching_content)).listenConfirm {
            query = it
            // Observers of "sourceQuery" receive the new text; the value is stored in query first
            // so the dialog can reuse it.
            LiveEventBus.get<String>("sourceQuery").post(it)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * Returns the same pre-built fragment instances on every getItem call.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page currently shown.
     */
    class PagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
