/*
 * Shows a titled confirm dialog holding a single-choice list of strings, each with an optional
 * icon, and reports the index the user picked. show() packs the title, list, icons and default
 * index into the arguments Bundle. onCreate reads them back, pairs each title with the icon at the
 * same index, and hands the rows to SelectListAdapter. Tapping a row stores its position in the
 * adapter and redraws every row so only that radio button stays checked. On confirm, the adapter's
 * current index goes to the callback set through confirm(b).
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ItemListSelectBinding

open class ListSelectDialog : BaseTitleConfirmDialog() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            list: Array<String>,
            icons: IntArray? = null,
            defaultSelected: Int = 0
        ): ListSelectDialog = ListSelectDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putStringArray("list", list)
                putIntArray("icons", icons)
                putInt("defaultSelected", defaultSelected)
            }
        }.also {
            it.show(fragmentManager, "listSelectDialog")
        }
    }

    data class ListItem(val title: String, val icon: Int?)

    private var confirm: ((Int) -> Unit)? = null
    private var cancel: (() -> Unit)? = null
    /**
     * Starting index, taken from arguments in onCreate; it stays 0 when there are no arguments.
     */
    private var selected = 0
    private lateinit var adapter: SelectListAdapter

    override fun cancel() {
        cancel?.invoke()
    }

    override fun confirm() {
        // Reads the adapter's index rather than the field above, because taps only update the
        // adapter. The adapter is assigned in onCreate, so this needs the dialog to have been
        // created.
        confirm?.invoke(adapter.selected)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(view: View, savedInstanceState: Bundle?) {
        super.onCreate(view, savedInstanceState)
        arguments?.let {
            selected = it.getInt("defaultSelected")
        }
        val dialogView = layoutInflater.inflate(R.layout.dialog_list_select, null)
        setContentView(dialogView)
        arguments?.getString("title")?.let {
            setTitle(it)
        }
        // Seeded with the default index. For example, defaultSelected 2 shows the third row
        // checked until another row is tapped.
        adapter = SelectListAdapter(selected)
        dialogView.findViewById<RecyclerView>(R.id.rv_list).run {
            adapter = this@ListSelectDialog.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        val titles = arguments?.getStringArray("list")
        val icons = arguments?.getIntArray("icons")
        val listItems = arrayListOf<ListItem>()
        // Each icon is looked up by the same index as its title. When icons is null, every item
        // gets a null icon and convert leaves the layout's image untouched.
        titles?.forEachIndexed { index, title ->
            listItems.add(ListItem(title, icons?.get(index)))
        }
        adapter.setItems(listItems)
    }

    /**
     * Returns the dialog so the callback can be chained onto the result of show().
     */
    fun cancel(b: (() -> Unit)): ListSelectDialog {
        this.cancel = b
        return this
    }

    fun confirm(b: ((Int) -> Unit)): ListSelectDialog {
        this.confirm = b
        return this
    }

    inner class SelectListAdapter(var selected: Int = 0) :
        RecyclerAdapter<ListItem, ItemListSelectBinding>(requireContext()) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemListSelectBinding {
            return ItemListSelectBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemListSelectBinding,
            item: ListItem,
            payloads: MutableList<Any>
        ) {
            binding.run {
                rbItem.text = item.title
                item.icon?.let {
                    icon.setImageResource(it)
                }
                // The checked state comes from comparing positions, so each rebind recomputes it
                // instead of trusting the recycled view's state.
                rbItem.isChecked = selected == holder.adapterPosition
            }
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemListSelectBinding) {
            binding.root.setOnClickListener {
                selected = holder.adapterPosition
                // Rebinds every row so the previously checked radio button is cleared and only the
                // new position shows as checked.
                notifyDataSetChanged()
            }
        }
    }

}
