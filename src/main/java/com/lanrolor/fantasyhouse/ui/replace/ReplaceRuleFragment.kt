/*
 * Lists replace rules from the database and keeps the list live: search swaps the observed
 * LiveData for a new query, and each emission replaces the adapter's items. Selection is a set of
 * rule ids kept apart from the rows, so it holds across list updates; the bottom bar toggles
 * select all and deletes the selected rules. Row switches and the edit dialog write changed copies
 * back through the dao.
 */
package com.lanrolor.fantasyhouse.ui.replace

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.data.entities.ReplaceRule
import com.lanrolor.fantasyhouse.databinding.DialogReplaceRuleEditBinding
import com.lanrolor.fantasyhouse.databinding.FragmentReplaceRuleBinding
import com.lanrolor.fantasyhouse.databinding.ItemBookSourceBinding
import com.lanrolor.fantasyhouse.utils.gone
import com.lanrolor.fantasyhouse.utils.observeEvent
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment

/**
 * The replace rules, filtered by the query the manager posts as "replaceQuery": each can be
 * enabled, edited and selected; the bottom bar selects all and deletes the selected.
 */
class ReplaceRuleFragment : BaseFragment(R.layout.fragment_replace_rule) {

    private val binding by viewBindingFragment(FragmentReplaceRuleBinding::bind)
    private val adapter by lazy { RuleAdapter(requireContext()) }
    /**
     * Holds ids rather than positions, so a selection holds while the list reloads.
     */
    private val selected = hashSetOf<Long>()
    /**
     * The LiveData now observed, kept so the next search can detach it first.
     */
    private var rules: LiveData<List<ReplaceRule>>? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvReplaceRule.layoutManager = LinearLayoutManager(context)
        binding.rvReplaceRule.adapter = adapter
        binding.bottomBarEdit.tvSelectAll.setOnClickListener {
            // When the set holds as many ids as there are rows, the press clears it; otherwise
            // every shown rule is added. With 3 rows and 1 selected, one press selects all 3 and
            // the next clears them.
            if (selected.size == adapter.itemCount) selected.clear() else selected.addAll(adapter.items.map { it.id })
            // Every row is redrawn because convert reads each checkbox state from selected.
            adapter.notifyDataSetChanged()
        }
        binding.bottomBarEdit.tvDelete.setOnClickListener {
            // Only rules that are both selected and still shown are deleted.
            App.db.replaceRuleDao.delete(*adapter.items.filter { it.id in selected }.toTypedArray())
            selected.clear()
        }
        // Shows the list with an empty key before any "replaceQuery" event arrives.
        search("")
        observeEvent<String>("replaceQuery") { search(it) }
    }

    private fun search(key: String) {
        // The old source is detached first, so a previous query's results can no longer overwrite
        // the adapter.
        rules?.removeObservers(viewLifecycleOwner)
        rules = App.db.replaceRuleDao.observeSearch(key).also {
            it.observe(viewLifecycleOwner) { list -> adapter.setItems(list) }
        }
    }

    /**
     * The dialog starts filled from rule. OK writes a copy with the edited name, pattern,
     * replacement and regex flag, keeping the id and every other field of the rule.
     */
    private fun edit(rule: ReplaceRule) {
        val dialogBinding = DialogReplaceRuleEditBinding.inflate(layoutInflater).apply {
            etName.setText(rule.name)
            etPattern.setText(rule.pattern)
            etReplacement.setText(rule.replacement)
            cbRegex.isChecked = rule.isRegex
        }
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                App.db.replaceRuleDao.update(rule.copy(
                    name = dialogBinding.etName.text.toString(),
                    pattern = dialogBinding.etPattern.text.toString(),
                    replacement = dialogBinding.etReplacement.text.toString(),
                    isRegex = dialogBinding.cbRegex.isChecked
                ))
            }
            .show()
    }

    /**
     * Inner class, so rows read and change the fragment's selected set and call edit.
     */
    private inner class RuleAdapter(context: Context) : RecyclerAdapter<ReplaceRule, ItemBookSourceBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemBookSourceBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemBookSourceBinding, item: ReplaceRule, payloads: MutableList<Any>) {
            binding.cbBookSource.text = item.name.ifEmpty { item.pattern }
            binding.cbBookSource.isChecked = item.id in selected
            binding.swtEnabled.isChecked = item.isEnabled
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
            // The more-menu icon of the shared row layout is hidden for rules.
            binding.ivMenuMore.gone()
            binding.cbBookSource.setOnClickListener {
                // remove returns false when the id was absent, so each tap toggles the id in or
                // out.
                getItem(holder.layoutPosition)?.let { if (!selected.remove(it.id)) selected.add(it.id) }
            }
            binding.swtEnabled.setOnClickListener {
                getItem(holder.layoutPosition)?.let {
                    // The switch's state after the tap is written as isEnabled on a copy of the
                    // rule.
                    App.db.replaceRuleDao.update(it.copy(isEnabled = binding.swtEnabled.isChecked))
                }
            }
            binding.ivEdit.setOnClickListener { getItem(holder.layoutPosition)?.let { edit(it) } }
        }
    }
}
