/*
 * Imports replace rules from two sources that share importRules: a txt or json file chosen with
 * the system picker, which answers in onActivityResult, and an address typed into a dialog and
 * fetched with the app's HTTP client. importRules runs the read on the IO dispatcher, parses the
 * text as a JSON array or a single rule, keeps the rules with a pattern, inserts them and shows
 * the count or the error.
 */
package com.lanrolor.fantasyhouse.ui.replace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.data.entities.ReplaceRule
import com.lanrolor.fantasyhouse.databinding.FragmentReplaceRuleImportBinding
import com.lanrolor.fantasyhouse.help.http.HttpHelper
import com.lanrolor.fantasyhouse.ui.filepicker.FilePicker
import com.lanrolor.fantasyhouse.ui.widget.dialog.TextInputDialog
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.fromJsonArray
import com.lanrolor.fantasyhouse.utils.isJsonArray
import com.lanrolor.fantasyhouse.utils.readText
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Second page of the replace rule manager: imports rules from a local txt or json file or from a
 * network address. The text is one rule as a JSON object or a JSON array of rules.
 */
class ReplaceRuleImportFragment : BaseFragment(R.layout.fragment_replace_rule_import) {

    /**
     * Ties the picker's answer in onActivityResult to this request.
     */
    private val importRequestCode = 133
    private val binding by viewBindingFragment(FragmentReplaceRuleImportBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvLocalImport.setOnClickListener {
            FilePicker.selectFileFromSystem(this, importRequestCode, arrayOf("txt", "json"))
        }
        binding.tvNetImport.setOnClickListener {
            TextInputDialog.show(
                childFragmentManager,
                getString(R.string.please_enter_the_network_address),
                "https://...",
                inputType = 16
            ).listenConfirm { url ->
                importRules {
                    // execute() blocks, but it only runs inside importRules on the IO dispatcher;
                    // a reply without a body yields null.
                    HttpHelper.getClient().newCall(Request.Builder().url(url).build()).execute().body?.string()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (requestCode == importRequestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri -> importRules { uri.readText(requireContext()) } }
        }
    }

    private fun importRules(read: () -> String?) {
        launch {
            val count = withContext(Dispatchers.IO) {
                // runCatching turns any read, parse or insert failure into a failed result, which
                // is shown instead of thrown.
                runCatching {
                    // Null from the reader is read as empty text.
                    val text = read().orEmpty()
                    val rules = if (text.isJsonArray()) GSON.fromJsonArray<ReplaceRule>(text).value
                    else listOf(GSON.fromJson(text, ReplaceRule::class.java))
                    // Rules with an empty pattern are dropped before insert, and the count covers
                    // only those kept: an array of 3 rules, one with an empty pattern, inserts and
                    // reports 2.
                    rules!!.filter { it.pattern.isNotEmpty() }.also {
                        App.db.replaceRuleDao.insert(*it.toTypedArray())
                    }.size
                }
            }
            count.onSuccess { toast(getString(R.string.replace_rule_import_success, it)) }
                .onFailure { toast("importError:${it.localizedMessage}") }
        }
    }
}
