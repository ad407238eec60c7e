/*
 * The activity lets the user type a search keyword, choose one of four search engines, open
 * ranking lists by gender tag and reopen earlier keywords from a history list. initViews, run from
 * onActivityCreated, wires every listener, starts observing the history from the database, loads a
 * banner into adFrame unless the ad-free check says otherwise, and sets up the engine picker. A
 * typed search narrows the observed history to that key and opens SearchResultActivity with the
 * key and a source label, while a tapped history entry opens it with a different label. onResume
 * hides the banner frame while the aggregate ad SDK reports a pause.
 */
package com.lanrolor.fantasyhouse.ui.book.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.LiveData

import com.quadalio.adwrap.BannerAdController
import com.quadalio.core.api.AggregateAD
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.ad.event.UMengEventHelper
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword
import com.lanrolor.fantasyhouse.databinding.ActivitySearchInputBinding
import com.lanrolor.fantasyhouse.help.AppConfig
import com.lanrolor.fantasyhouse.ui.book.toplist.TopListActivity
import com.lanrolor.fantasyhouse.ui.widget.dialog.SSListSelectDialog
import com.lanrolor.fantasyhouse.utils.AdFreeManager
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

class SearchInputActivity : BaseActivity<ActivitySearchInputBinding>(), HistoryKeyAdapter.CallBack {

    private var adController: BannerAdController? = null
    /**
     * The LiveData currently observed, kept so upHistory can detach it before switching queries.
     */
    private var historyData: LiveData<List<SearchKeyword>>? = null
    private lateinit var historyKeyAdapter: HistoryKeyAdapter

    /**
     * 检查并处理广告
     */
    private fun clearAd() {
        // Visibility here depends only on AggregateAD.isPause() inside the ad-free callback, and
        // nothing in this method shows the frame again.
        AdFreeManager.checkAdFreeState { isAdFree ->
            if (AggregateAD.isPause()) {
                binding.adFrame.visibility = View.GONE
            }
        }
    }

    private fun initSearchEngine() {
        refreshSearchEngineIcon()
        binding.appBar.ivSelectBrowser.setOnClickListener { it ->
            val items = arrayOf(
                resources.getString(R.string.engine_360),
                resources.getString(R.string.engine_baidu),
                resources.getString(R.string.engine_shenma),
                resources.getString(R.string.engine_sougou)
            )
            val icons = intArrayOf(
                R.mipmap.ic_360,
                R.mipmap.ic_baidu,
                R.mipmap.ic_shenma,
                R.mipmap.ic_sougou
            )
            // engines are stored as 1..4: 360, Baidu, Shenma, Sougou
            val checkedItem = when (AppConfig.aboutSearchEngine) {
                // Converts the stored value to the dialog's zero-based index: stored 3 (Shenma)
                // becomes index 2, and any value outside 2..4, including 1, selects index 0 (360).
                2 -> 1
                3 -> 2
                4 -> 3
                else -> 0
            }
            SSListSelectDialog.show(
                supportFragmentManager,
                resources.getString(R.string.select_search_engine),
                items,
                icons,
                checkedItem
            ).confirm {
                // The dialog reports a zero-based index, so adding 1 restores the stored form:
                // picking Sougou at index 3 stores 4. The icon is refreshed at once so the app bar
                // matches the new choice.
                AppConfig.aboutSearchEngine = it + 1
                refreshSearchEngineIcon()
            }
        }
    }

    private fun initViews() {
        historyKeyAdapter = HistoryKeyAdapter(this, this)
        binding.rvHistoryKey.layoutManager = FlexboxLayoutManager(this)
        binding.rvHistoryKey.adapter = historyKeyAdapter

        // Returns true only for the search action, so the keyboard action is consumed; other
        // actions fall through to default handling.
        binding.appBar.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.ivSearchTagMale.setOnClickListener {
            // The "sex" extra is 1 for the male tag and 2 for the female tag.
            startActivity<TopListActivity>(Pair("sex", 1))
        }

        binding.ivSearchTagFemale.setOnClickListener {
            startActivity<TopListActivity>(Pair("sex", 2))
        }

        binding.tvClearHistory.setOnClickListener {
            // Deletion runs on Dispatchers.IO, off the main thread. The adapter is not cleared
            // here, so the visible list changes only through what historyData delivers.
            launch(Dispatchers.IO) {
                App.db.searchKeywordDao.deleteAll()
            }
        }

        binding.appBar.ivBack.setOnClickListener {
            finish()
        }

        binding.appBar.tvSearch.setOnClickListener {
            startSearch()
        }
        // With no key, history is observed through liveDataByUsage.
        upHistory()

        AdFreeManager.checkAdFreeState { isAdFree ->
            if (isAdFree) {
                UMengEventHelper.onBannerLoadFailed("搜索页Banner", "免广告")
                return@checkAdFreeState
            }
            val spaceId = resources.getInteger(R.integer.space_id_search_banner)
            // The controller is created once, on first load, tied to this activity's lifecycle,
            // and reused afterwards.
            val controller = adController ?: BannerAdController(this, lifecycle, spaceId).also {
                adController = it
            }
            val error = controller.loadAd(binding.adFrame)
            // loadAd returns an error text: an empty one means the request went out and is counted
            // as a banner request, any other text is reported as a load failure with that message.
            if (error.isNotEmpty()) {
                UMengEventHelper.onBannerLoadFailed("搜索页Banner", error)
            } else {
                MobclickAgent.onEvent(App.INSTANCE, "event_request_search_banner")
            }
        }

        initSearchEngine()
    }

    /**
     * Uses the same 1..4 mapping as the picker, so any other stored value shows the 360 icon.
     */
    fun refreshSearchEngineIcon() {
        binding.appBar.ivSelectBrowser.setImageResource(
            when (AppConfig.aboutSearchEngine) {
                2 -> R.mipmap.ic_baidu
                3 -> R.mipmap.ic_shenma
                4 -> R.mipmap.ic_sougou
                else -> R.mipmap.ic_360
            }
        )
    }

    private fun startSearch() {
        val key = binding.appBar.etSearch.text.toString().trim()
        // A blank key still opens the result screen, and upHistory then falls back to the
        // usage-ordered history.
        upHistory(key)
        startSearchResultActivity(key, "搜索")
    }

    private fun startSearchResultActivity(key: String, from: String) {
        startActivity<SearchResultActivity>(Pair("key", key), Pair("from", from))
    }

    private fun upHistory(key: String? = null) {
        // Dropping the old observer first keeps a single query feeding the adapter; otherwise both
        // would overwrite each other's items.
        historyData?.removeObservers(this)
        historyData = if (key.isNullOrBlank()) {
            App.db.searchKeywordDao.liveDataByUsage()
        } else {
            App.db.searchKeywordDao.liveDataSearch(key)
        }
        historyData?.observe(this) {
            historyKeyAdapter.setItems(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun getViewBinding(): ActivitySearchInputBinding {
        return ActivitySearchInputBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        clearAd()
    }

    /**
     * Called by HistoryKeyAdapter for a tapped entry. It leaves the history filter as it is and
     * labels the source as history rather than typed search.
     */
    override fun searchHistory(key: String) {
        startSearchResultActivity(key, "搜索历史")
    }
}
