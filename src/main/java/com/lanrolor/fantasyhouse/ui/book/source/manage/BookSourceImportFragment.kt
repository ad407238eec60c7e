/*
 * Lets the user import book sources into ImportBookSourceActivity either from a local txt or json
 * file or from a typed network address. The local path opens the system picker with
 * importRequestCode, and the chosen file comes back through onActivityResult. There the file text
 * is stored through IntentDataHelp, and only the returned key is sent as "dataKey". The network
 * path keeps a comma-joined history of entered addresses in ACache under importRecordKey and
 * passes the confirmed address as "source".
 */
package com.lanrolor.fantasyhouse.ui.book.source.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseFragment
import com.lanrolor.fantasyhouse.databinding.FragmentBookSourceImportBinding
import com.lanrolor.fantasyhouse.help.IntentDataHelp
import com.lanrolor.fantasyhouse.ui.association.ImportBookSourceActivity
import com.lanrolor.fantasyhouse.ui.filepicker.FilePicker
import com.lanrolor.fantasyhouse.ui.widget.dialog.TextInputDialog
import com.lanrolor.fantasyhouse.utils.ACache
import com.lanrolor.fantasyhouse.utils.readText
import com.lanrolor.fantasyhouse.utils.splitNotBlank
import com.lanrolor.fantasyhouse.utils.toast
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.ReflectionFragmentViewBindings
import org.jetbrains.anko.internals.AnkoInternals

class BookSourceImportFragment : BaseFragment(R.layout.fragment_book_source_import) {

    /**
     * Public key under which the comma-joined address history is stored in ACache.
     */
    val importRecordKey = "bookSourceRecordKey"
    private val importRequestCode = 132
    private val binding by ReflectionFragmentViewBindings.viewBindingFragment(this) { fragment: Fragment ->
        FragmentBookSourceImportBinding.bind(fragment.requireView())
    }

    @SuppressLint("InflateParams")
    private fun showImportDialog() {
        // The history is read once, when the dialog opens; with no stored record the list starts
        // empty.
        val aCache = ACache.get(requireActivity(), cacheDir = false)
        val radioCacheStr = aCache.getAsString(importRecordKey)
        val sourceUrls = radioCacheStr?.splitNotBlank(",")?.toMutableList()
            ?: mutableListOf()
        TextInputDialog.show(
            childFragmentManager,
            App.INSTANCE.resources.getString(R.string.please_enter_the_network_address),
            "https://...",
            inputType = 16
        ).listenConfirm {
            // New addresses go to the front, so a stored "b,c" becomes "a,b,c" after entering "a".
            // Re-entering "b" leaves the stored order unchanged, but the activity still starts.
            if (!sourceUrls.contains(it)) {
                sourceUrls.add(0, it)
                aCache.put(importRecordKey, sourceUrls.joinToString(","))
            }
            activity?.let { activity ->
                AnkoInternals.internalStartActivity(
                    activity,
                    ImportBookSourceActivity::class.java,
                    arrayOf("source" to it)
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or a cancelled picker, are ignored.
        if (requestCode == importRequestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                try {
                    // If readText yields null, nothing is launched and no message is shown.
                    uri.readText(requireContext())?.let {
                        // The file text is not put in the intent; only the key returned by putData
                        // is passed on.
                        val dataKey = IntentDataHelp.putData(it)
                        activity?.let { activity ->
                            AnkoInternals.internalStartActivity(
                                activity,
                                ImportBookSourceActivity::class.java,
                                arrayOf("dataKey" to dataKey)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from reading the file or starting the activity ends here as a
                    // toast with its message.
                    toast("readTextError:${e.localizedMessage}")
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvLocalImport.setOnClickListener {
            // The request code passed here must match the check in onActivityResult for the picked
            // file to be handled.
            FilePicker.selectFileFromSystem(this, importRequestCode, arrayOf("txt", "json"))
        }
        binding.tvNetImport.setOnClickListener {
            showImportDialog()
        }
    }

}
