/*
 * Selection is kept as a set of bookSourceUrl strings, so it survives setItems with new objects;
 * selectedSources maps it back onto the current items. The enable callback only reports the
 * switch's new state; the stored flag changes when the owner updates the source and sets the list
 * again.
 */
package com.lanrolor.fantasyhouse.ui.book.source.manage

import android.content.Context
import android.view.ViewGroup
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.databinding.ItemBookSourceBinding
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.visible

/**
 * Book sources with a check box that selects them; with [onEnable] each also has its switch,
 * which enables or disables the source.
 */
class BookSourceAdapter(
    context: Context,
    private val onEnable: ((BookSource, Boolean) -> Unit)? = null
) : RecyclerAdapter<BookSource, ItemBookSourceBinding>(context) {

    /**
     * Keyed by URL; URLs of sources no longer in items are skipped by selectedSources.
     */
    val selected = linkedSetOf<String>()

    val selectedSources: List<BookSource>
        get() = items.filter { it.bookSourceUrl in selected }

    override fun getViewBinding(parent: ViewGroup, viewType: Int) =
        ItemBookSourceBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemBookSourceBinding, item: BookSource, payloads: MutableList<Any>) {
        binding.cbBookSource.text = item.bookSourceName
        binding.cbBookSource.isChecked = item.bookSourceUrl in selected
        binding.swtEnabled.isChecked = item.enabled
        // Edit and more buttons are always hidden in this list.
        binding.ivEdit.gone()
        binding.ivMenuMore.gone()
        if (onEnable == null) binding.swtEnabled.gone() else binding.swtEnabled.visible()
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
        binding.cbBookSource.setOnClickListener {
            val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
            // The check box has already toggled when its click listener runs, so its new state
            // decides between add and remove.
            if (binding.cbBookSource.isChecked) selected.add(item.bookSourceUrl) else selected.remove(item.bookSourceUrl)
        }
        binding.swtEnabled.setOnClickListener {
            val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
            // Passes the switch's new state; without onEnable the switch is hidden and this does
            // nothing.
            onEnable?.invoke(item, binding.swtEnabled.isChecked)
        }
    }
}
