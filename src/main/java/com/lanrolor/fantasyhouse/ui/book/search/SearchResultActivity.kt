/*
 * Shows search results for the query passed in the "key" extra, in a tabbed pager with a
 * book-source page and a related-results page, or only the related-results page when
 * LocationIsolateManager.isIsolateCity() is true. The search box's IME search action, the search
 * button, a new engine choice and each new intent all end in postQuery, which broadcasts the box
 * text on the "searchQuery" LiveEventBus channel. The chosen engine is kept in
 * AppConfig.aboutSearchEngine as a code from 1 to 4. Key presses go first to the current page if
 * it implements OnKeyDownCallback.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.jalvabex.common.location.isolate.LocationIsolateManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.databinding.ActivitySearchResultBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.ui.widget.dialog.SSListSelectDialog
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchResultActivity :BaseActivity<ActivitySearchResultBinding>(){
    /**
     * Assigned only in initViews, and onKeyDown reads it, so initViews must run before any key
     * handling.
     */
    private lateinit var adapter:FragmentStatePagerAdapter
    private fun initEvent(){
        // The posted string is ignored; any event just moves the pager to index 1, the
        // related-results tab in the two-page layout.
        observeEvent<String>("goToRelativeResults") {
            binding.viewPager.setCurrentItem(1)
        }
    }

    private fun initViews(){
        // Missing extras become empty strings, and the fragments receive those.
        val key = intent?.getStringExtra("key")?:""
        val from = intent?.getStringExtra("from")?:""
        var fragments:MutableList<Fragment> = mutableListOf(SearchBookFragment.newInstance(key,from),SearchAboutFragment.newInstance(key))
        var titles = mutableListOf(App.INSTANCE.resources.getString(R.string.relevant_book_source),App.INSTANCE.resources.getString(R.string.relevant_search_result))
        if(LocationIsolateManager.isIsolateCity()){
            // Both lists are replaced together, so the single page at index 0 is related results
            // and its title still lines up by position.
            fragments = mutableListOf(SearchAboutFragment.newInstance(key))
            titles = mutableListOf(App.INSTANCE.resources.getString(R.string.relevant_search_result))
        }

        // The adapter indexes fragments and titles by the same position, so the two lists must
        // stay the same length and in the same order.
        adapter = PagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,fragments,titles)
        binding.viewPager.adapter = adapter

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.appBar.etSearch.setText(key)
        binding.appBar.ivSelectBrowser.setOnClickListener {
            SSListSelectDialog.show(supportFragmentManager,
                getString(R.string.select_search_engine),
                arrayOf(getString(R.string.engine_360), getString(R.string.engine_baidu),
                    getString(R.string.engine_shenma), getString(R.string.engine_sougou)),
                intArrayOf(R.mipmap.ic_360, R.mipmap.ic_baidu, R.mipmap.ic_shenma,
                    R.mipmap.ic_sougou),
                when (AppConfig.aboutSearchEngine) {
                    // Converts the stored 1-based code to a 0-based dialog index; an unknown code
                    // preselects the first entry.
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    else -> 0
                })
                .confirm {
                    // The index is stored back as a code, so picking the second entry (index 1)
                    // saves 2, which refreshSearchEngineIcon maps to ic_baidu; the query is then
                    // posted again.
                    AppConfig.aboutSearchEngine = it + 1
                    refreshSearchEngineIcon()
                    postQuery()
                }
        }
        refreshSearchEngineIcon()
        binding.appBar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                postQuery()
                // Only the search action is consumed; other editor actions return false and fall
                // through to default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.appBar.ivBack.setOnClickListener {
            finish()
        }

        binding.appBar.tvSearch.setOnClickListener {
            postQuery()
        }
    }

    fun postQuery() {
        // Posts whatever the box holds, including an empty string.
        LiveEventBus.get<String>("searchQuery").post(binding.appBar.etSearch.text.toString())
    }

    fun refreshSearchEngineIcon() {
        // Uses the same 1–4 codes as the dialog; any other value shows the 360 icon.
        binding.appBar.ivSelectBrowser.setImageResource(when(AppConfig.aboutSearchEngine){
            1->R.mipmap.ic_360
            2->R.mipmap.ic_baidu
            3->R.mipmap.ic_shenma
            4->R.mipmap.ic_sougou
            else->R.mipmap.ic_360})
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
        initEvent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // getItem returns the fragment held in the list, so the visible page decides first;
        // returning true consumes the key.
        val fragment =  (adapter.getItem(binding.viewPager.currentItem) as? OnKeyDownCallback)
        if(fragment?.onKeyDown(keyCode,event)?:false){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new search brings this screen back with its "key"; a missing one clears the field and
        // posts an empty string.
        val query = intent?.getStringExtra("key")?:""
        binding.appBar.etSearch.setText(query)
        postQuery()
    }

    override fun getViewBinding() = ActivitySearchResultBinding.inflate(layoutInflater)

    class PagerAdapter(
        fm: FragmentManager,
        behavior: Int,
        list: List<Fragment>,
        titleList:List<String>
    ):
        FragmentStatePagerAdapter(fm, behavior) {
        private var fragments: List<Fragment> = emptyList()
        private var titles: List<String> = emptyList()

        init {
            fragments = list
            titles = titleList
        }

        override fun getItem(position: Int): Fragment {
            // A position outside the list throws; getCount reports the list size, which keeps the
            // pager within range.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    interface OnKeyDownCallback{
        fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    }
}
