/*
 * Browses folders only, starting at initPath or at the external storage root. open is the one
 * place the current folder changes: it sets currentDir and fills both lists, the folders inside
 * and the chain of parents from the root down. Both lists use FileAdapter and differ only in the
 * label. A tap on either list opens that folder, so a path item moves up and a folder item moves
 * down. Create the dialog with show, since onFragmentCreated reads its arguments through
 * requireArguments.
 */
package com.lanrolor.fantasyhouse.ui.filepicker

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.DialogFileChooserBinding
import com.lanrolor.fantasyhouse.databinding.ItemFilletTextBinding
import com.lanrolor.fantasyhouse.utils.visible
import java.io.File

/**
 * Picks a folder: rvPath holds the folders above the current one, rvFile the ones in it; the
 * toolbar's OK hands the current folder to the parent fragment or activity as [CallBack].
 */
class FilePickerDialog : BaseDialogFragment() {

    interface CallBack {
        /**
         * The body is empty by default, so a host that does not override it gets nothing.
         */
        fun onFilePicked(requestCode: Int, currentPath: String) {}
    }

    private lateinit var binding: DialogFileChooserBinding
    /**
     * Set by open during setup, before any tap or the OK button can read it.
     */
    private lateinit var currentDir: File

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFileChooserBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        binding.toolBar.title = args.getString("title")
        binding.toolBar.menu.add(R.string.ok).setOnMenuItemClickListener {
            ((parentFragment ?: activity) as? CallBack)
                ?.onFilePicked(args.getInt("requestCode"), currentDir.absolutePath)
            // State loss is allowed, so a tap after the host has saved its state still closes the
            // dialog.
            dismissAllowingStateLoss()
            true
        }
        binding.rvPath.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each path item reads as the folder's name plus " >". The root's name is empty, so it
        // shows as "/".
        binding.rvPath.adapter = FileAdapter(requireContext()) { it.name.ifEmpty { "/" } + " >" }
        binding.rvFile.layoutManager = LinearLayoutManager(context)
        binding.rvFile.adapter = FileAdapter(requireContext()) { it.name }
        // With no initPath, the dialog starts at the external storage directory.
        open(args.getString("initPath")?.let { File(it) } ?: Environment.getExternalStorageDirectory())
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(dir: File) {
        currentDir = dir
        // Plain files and hidden folders are left out, and the rest are sorted by name. listFiles
        // gives null for an unreadable folder, and orEmpty turns that into an empty list with the
        // empty note shown.
        val folders = dir.listFiles()?.filter { it.isDirectory && !it.isHidden }?.sortedBy { it.name }.orEmpty()
        (binding.rvFile.adapter as FileAdapter).setItems(folders)
        (binding.rvPath.adapter as FileAdapter).setItems(generateSequence(dir) { it.parentFile }.toList().reversed())
        binding.tvEmpty.visible(folders.isEmpty())
    }

    private inner class FileAdapter(context: Context, val label: (File) -> String) :
        RecyclerAdapter<File, ItemFilletTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemFilletTextBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemFilletTextBinding, item: File, payloads: MutableList<Any>) {
            binding.textView.text = label(item)
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
            // getItem may give null for the position; then nothing opens.
            binding.root.setOnClickListener { getItem(holder.layoutPosition)?.let { open(it) } }
        }
    }

    companion object {
        fun show(manager: FragmentManager, requestCode: Int, title: String, initPath: String? = null) {
            FilePickerDialog().apply {
                arguments = Bundle().apply {
                    putInt("requestCode", requestCode)
                    putString("title", title)
                    putString("initPath", initPath)
                }
            }.show(manager, "filePicker")
        }
    }
}
