/*
 * Observes every shown read record and lists each book once. Each row, when bound, looks up the
 * book's read time and shows it as hours and minutes; the empty view appears when the list is
 * empty.
 */
package com.lanrolor.fantasyhouse.ui.about

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.databinding.ActivityReadRecordBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookLineBinding
import com.lanrolor.fantasyhouse.utils.visible

/**
 * The books read on this device with the time spent in each, from ReadRecordDao.
 */
class ReadRecordActivity : BaseActivity<ActivityReadRecordBinding>() {

    override fun getViewBinding() = ActivityReadRecordBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        setTitle(R.string.reading_record)
        val adapter = RecordAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        App.db.readRecordDao.getAllShow().observe(this) { books ->
            val distinct = books.distinctBy { it.bookUrl }
            adapter.setItems(distinct)
            binding.empty.root.visible(distinct.isEmpty())
        }
    }

    private class RecordAdapter(context: Context) : RecyclerAdapter<Book, ItemBookLineBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemBookLineBinding.inflate(inflater, parent, false)

        /**
         * Runs a database query each time a row is bound.
         */
        override fun convert(holder: ItemViewHolder, binding: ItemBookLineBinding, item: Book, payloads: MutableList<Any>) {
            // Milliseconds are cut to whole minutes and then split: 5,400,000 ms is 90 minutes,
            // shown as 1 and 30. A book with no recorded time shows 0 and 0.
            val minutes = (App.db.readRecordDao.getReadTime(item.bookUrl) ?: 0L) / 60000
            binding.tvName.text = item.name
            binding.tvInfo.text = context.getString(R.string.read_time, minutes / 60, minutes % 60)
        }

        /**
         * No listeners are set, so rows do nothing when tapped.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemBookLineBinding) {
        }
    }
}
