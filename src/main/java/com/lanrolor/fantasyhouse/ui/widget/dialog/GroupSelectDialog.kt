/*
 * Lists the user's custom book groups in a dialog and reports the id of the one tapped. The list
 * is filled by observing the database's custom-group LiveData into an adapter. A tap goes from the
 * adapter to AdapterCallback and then to the lambda passed to selected, which also receives the
 * dialog. The new-group button opens a text input dialog and passes non-blank names to
 * GroupViewModel.addGroup.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.databinding.DialogGroupSelectViewBinding
import com.lanrolor.fantasyhouse.databinding.ViewSelectBookGroupItemBinding
import com.lanrolor.fantasyhouse.ui.book.group.GroupViewModel
import com.lanrolor.fantasyhouse.utils.getViewModel
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

class GroupSelectDialog : BaseBottomDialog() {

    private val binding by viewBindingFragment(DialogGroupSelectViewBinding::bind)

    /**
     * Set through selected(); while it is null, taps do nothing. The dialog is passed to it
     * because selecting a group does not dismiss the dialog.
     */
    private var selected: ((Long, GroupSelectDialog) -> Unit)? = null
    lateinit var viewModel: GroupViewModel
    private lateinit var adapter: SimpleBookGroupListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Obtained here, before the view exists, so it is ready when the new-group button is wired
        // in initViews.
        viewModel = getViewModel(this, GroupViewModel::class.java)
        return inflater.inflate(R.layout.dialog_group_select_view, container)
    }

    /**
     * The adapter and layout manager are attached before initData starts observing, so the first
     * emission already has a list to fill.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SimpleBookGroupListAdapter(requireContext(), object : AdapterCallback {
            override fun onSelected(group: BookGroup?) {
                if (group != null) {
                    selected?.invoke(group.groupId, this@GroupSelectDialog)
                }
            }
        })
        binding.rvBookGroup.adapter = adapter
        binding.rvBookGroup.layoutManager = LinearLayoutManager(requireContext())
        initViews()
        initData()
    }

    private fun initData() {
        // Tied to viewLifecycleOwner, so observation ends with the dialog's view. Each emission
        // replaces all adapter items.
        App.db.bookGroupDao.liveDataCustomGroup().observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

    private fun initViews() = binding.run {
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvNewGroup.setOnClickListener {
            val title = App.INSTANCE.resources.getString(R.string.new_group)
            val hint = App.INSTANCE.resources.getString(R.string.text_input_hint_text)
            // Shown on the parent fragment manager, so the input dialog sits beside this one
            // rather than inside it.
            TextInputDialog.show(parentFragmentManager, title, hint)
                .listenConfirm {
                    // Names such as "   " are dropped with no feedback.
                    if (it.isNotBlank()) {
                        viewModel.addGroup(it)
                    }
                }
        }
    }

    /**
     * Can be called right after show(); only the last lambda given is kept.
     */
    fun selected(selected: (Long, GroupSelectDialog) -> Unit) {
        this.selected = selected
    }

    interface AdapterCallback {
        fun onSelected(group: BookGroup?)
    }

    class SimpleBookGroupListAdapter(context: Context, val callback: AdapterCallback?) :
        RecyclerAdapter<BookGroup, ViewSelectBookGroupItemBinding>(context) {

        override fun getViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewSelectBookGroupItemBinding {
            return ViewSelectBookGroupItemBinding.inflate(inflater)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ViewSelectBookGroupItemBinding,
            item: BookGroup,
            payloads: MutableList<Any>
        ) {
            binding.run {
                tvGroupName.text = item.groupName
            }
        }

        override fun registerListener(holder: ItemViewHolder, binding: ViewSelectBookGroupItemBinding) {
            holder.itemView.setOnClickListener {
                // A null item from getItem, for example at a stale position, makes the click a
                // no-op.
                getItem(holder.adapterPosition)?.let {
                    callback?.onSelected(it)
                }
            }
        }
    }


    companion object {

        /**
         * Returns the shown dialog so callers can chain selected() onto it.
         */
        fun show(fragmentManager: FragmentManager): GroupSelectDialog {
            val dialog = GroupSelectDialog()
            dialog.show(fragmentManager, "groupSelectDialog")
            return dialog
        }

    }
}
