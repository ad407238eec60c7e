/*
 * Shows replace rules in a two-tab screen: a pager holds a ReplaceRuleFragment page and a
 * ReplaceRuleImportFragment page, and its tabs come from the pager. Every options-menu selection
 * opens a search dialog. The confirmed text is kept in query and posted on the "replaceQuery"
 * LiveEventBus channel for any subscribers. Activity results go to the import page.
 */
package com.lanrolor.fantasyhouse.ui.replace

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityReplaceRuleManageBinding
import com.lanrolor.fantasyhouse.ui.widget.dialog.TextInputDialog
import com.jeremyliao.liveeventbus.LiveEventBus

class ReplaceRuleManageActivity:
    BaseActivity<ActivityReplaceRuleManageBinding>() {

    /**
     * Last confirmed search text, pre-filled into the next dialog; it starts empty.
     */
    private var query = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        binding.viewPager.adapter = PagerAdapter(
            supportFragmentManager,
            listOf(ReplaceRuleFragment(), ReplaceRuleImportFragment()),
            listOf(resources.getString(R.string.reference_book_source),
                resources.getString(R.string.import_book_source))
        )
        // Tab labels come from getPageTitle, so the titles list must follow the same order as the
        // fragments list.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Index 1 is the ReplaceRuleImportFragment instance, because getItem returns the prebuilt list
     * entry rather than a new fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward results to the import page
        (binding.viewPager.adapter as? PagerAdapter)?.getItem(1)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_source_manage, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        // No item id is checked, so any menu item opens this dialog.
        TextInputDialog.show(
            supportFragmentManager,
            resources.getString(R.string.searching),
            resources.getString(R.string.enter_search_information),
            query,
            resources.getString(R.string.searching_content)
        ).listenConfirm {
            query = it
            LiveEventBus.get<String>("replaceQuery").post(it)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun getViewBinding(): ActivityReplaceRuleManageBinding {
        return ActivityReplaceRuleManageBinding.inflate(layoutInflater)
    }

    /**
     * Fragments and titles are read by the same index, and the page count comes from
     * fragments.size. If titles is shorter, getPageTitle throws. Only the visible page is resumed.
     */
    class PagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val titles: List<String>
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getPageTitle(i: Int): CharSequence {
            return titles[i]
        }
    }

}
