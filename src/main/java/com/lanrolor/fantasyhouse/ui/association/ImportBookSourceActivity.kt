/*
 * Loads source text, turns it into BookSource rows and shows them for choosing. Text under dataKey
 * wins; the address is fetched only when IntentDataHelp has nothing. On success the adapter is
 * filled with every source chosen. Any exception, from the fetch or from parsing, shows as a long
 * toast and closes the screen.
 */
package com.lanrolor.fantasyhouse.ui.association

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.databinding.DialogRecyclerViewBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.help.http.HttpHelper
import com.lanrolor.fantasyhouse.help.storage.OldRule
import com.lanrolor.fantasyhouse.help.storage.Restore
import com.lanrolor.fantasyhouse.ui.book.source.manage.BookSourceAdapter
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.isJsonArray
import com.lanrolor.fantasyhouse.utils.isJsonObject
import kotlinx.coroutines.Dispatchers
import okhttp3.Request

/**
 * Reads book sources from the text that "dataKey" hands over through IntentDataHelp, or from the
 * address in "source"; lists them all chosen, and OK saves the chosen ones. Text that holds no
 * source, or an address that can't be read, ends the screen with a message.
 */
class ImportBookSourceActivity : BaseActivity<DialogRecyclerViewBinding>() {

    private val adapter by lazy { BookSourceAdapter(this) }

    override fun getViewBinding() = DialogRecyclerViewBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_book_source)
        binding.tvFooterLeft.gone()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvOk.setOnClickListener {
            // Saves only the sources still chosen; nothing is written before OK is tapped.
            App.db.bookSourceDao.insert(*adapter.selectedSources.toTypedArray())
            finish()
        }
        val dataKey = intent.getStringExtra("dataKey")
        // With no "source" extra the address is empty, which OkHttp rejects when the request is
        // built, so the error path runs.
        val source = intent.getStringExtra("source") ?: ""
        Coroutine.async(this) {
            parseSources(IntentDataHelp.getData<String>(dataKey) ?: fetch(source))
        }.onSuccess(Dispatchers.Main) { sources ->
            sources.forEach { adapter.selected.add(it.bookSourceUrl) }
            adapter.setItems(sources)
        }.onError(Dispatchers.Main) {
            Toast.makeText(this@ImportBookSourceActivity, getString(R.string.import_book_source_failed, it.localizedMessage), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    private fun fetch(url: String): String {
        val request = Request.Builder().url(url.trim()).build()
        // This is a blocking call. A missing body yields empty text, which parseSources then
        // rejects.
        return HttpHelper.getClient().newCall(request).execute().use { it.body?.string() ?: "" }
    }

    private fun parseSources(text: String): List<BookSource> {
        val json = text.trim()
        val items: List<Any> = when {
            // An array yields each of its elements, an object yields itself as a one-item list,
            // and anything else yields nothing.
            json.isJsonArray() -> Restore.jsonPath.parse(json).read<List<Any>>("$")
            json.isJsonObject() -> listOf(Restore.jsonPath.parse(json).read<Any>("$"))
            else -> emptyList()
        }
        // Each item is turned back into JSON for OldRule; one whose bookSourceUrl comes out blank
        // is dropped.
        val sources = items.map { OldRule.jsonToBookSource(Restore.jsonPath.parse(it).jsonString()) }
            .filter { it.bookSourceUrl.isNotBlank() }
        // require throws IllegalArgumentException with this message, which the onError handler
        // shows as the toast text.
        require(sources.isNotEmpty()) { getString(R.string.no_book_source_found) }
        return sources
    }
}
