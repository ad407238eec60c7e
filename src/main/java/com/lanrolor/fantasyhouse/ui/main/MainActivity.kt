/*
 * Each tab page is a fragment tagged "tab" plus the menu item id. It is added on its first visit
 * and hidden, not removed, when another tab is chosen, so it keeps its state. The startup work
 * runs only on a fresh start, since after recreation the fragment manager restores the pages. The
 * reading preference dialog is linked to this activity in onAttachFragment, also after recreation,
 * and onConfirm stores the choice in preferences.
 */
package com.lanrolor.fantasyhouse.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivityMainBinding
import com.lanrolor.fantasyhouse.extend.sdk.AppUpgradeSdk
import com.lanrolor.fantasyhouse.report.sensors.SensorsCache
import com.lanrolor.fantasyhouse.ui.dialog.ReadingPreferenceDialog
import com.lanrolor.fantasyhouse.ui.main.community.CommunityFragment
import com.lanrolor.fantasyhouse.ui.main.discover.DiscoverFragment
import com.lanrolor.fantasyhouse.ui.main.my.MyFragment
import com.lanrolor.fantasyhouse.utils.getPrefInt
import com.lanrolor.fantasyhouse.utils.putPrefInt
import com.lanrolor.fantasyhouse.utils.SourceUpdater

/**
 * The main screen: the bookshelf, Discover, community and My tabs, switched by the bottom bar. At
 * its start it updates the book sources, checks for an upgrade and, on the first run, asks for the reading preference.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), ReadingPreferenceDialog.Callback {

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.bottomNavigationView.setOnItemSelectedListener {
            showTab(it.itemId)
            // Returning true marks the item as selected in the bar.
            true
        }
        // Only on a fresh start. After recreation, the restored pages keep their own visibility
        // and the startup work is not repeated.
        if (savedInstanceState == null) {
            showTab(R.id.menu_tab_bookshelf)
            SourceUpdater.updateDefaultSource(this)
            AppUpgradeSdk.upgrade()
        }
        // -1 means no preference has been chosen yet. The tag check keeps a restored dialog from
        // being shown a second time.
        if (getPrefInt("reading_sex", -1) == -1 &&
            supportFragmentManager.findFragmentByTag(TAG_PREFERENCE) == null
        ) {
            ReadingPreferenceDialog().show(supportFragmentManager, TAG_PREFERENCE)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Set here rather than where the dialog is made, so a dialog the system recreates also
        // reports to this activity.
        if (fragment is ReadingPreferenceDialog) fragment.callback = this
    }

    private fun createTab(itemId: Int): Fragment = when (itemId) {
        R.id.menu_tab_bookshelf -> SSBookshelfFragment()
        R.id.menu_tab_discover -> DiscoverFragment()
        R.id.menu_tab_community -> CommunityFragment()
        else -> MyFragment()
    }

    /** Shows the tab's page, created on its first visit, and hides the others. */
    private fun showTab(itemId: Int) {
        val tag = "tab$itemId"
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Every tab page is hidden, the chosen one included, and that one is shown again in the
        // same transaction.
        fm.fragments.filter { it.tag?.startsWith("tab") == true }.forEach { transaction.hide(it) }
        val page = fm.findFragmentByTag(tag)
        if (page != null) {
            transaction.show(page)
        } else {
            transaction.add(R.id.fragment_container, createTab(itemId), tag)
        }
        // commitNow applies the change at once, so a quick second tap finds the page just added by
        // its tag.
        transaction.commitNow()
    }

    override fun onConfirm(sex: Int) {
        putPrefInt("reading_sex", sex)
        // sex 0 reports one label; any other value reports the other.
        SensorsCache.reportGender(if (sex == 0) "男" else "女")
    }

    companion object {
        private const val TAG_PREFERENCE = "readingPreference"
    }
}
