/*
 * Lists the .txt files directly inside one folder and lets the user check some of them to delete
 * from disk or to import as local books. The folder comes from FilePickerDialog through
 * onFilePicked. It is saved under the importBookPath preference and reopened on each start. open
 * is the one step that lists the files, clears the selection and refills the adapter. The
 * selection set is shared by the action bar handlers and by ImportAdapter, which draws each check
 * box from it and toggles it on a row click.
 */
package com.lanrolor.fantasyhouse.ui.book.local

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseActivity
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.ActivityImportBookBinding
import com.lanrolor.fantasyhouse.databinding.ItemImportBookBinding
import com.lanrolor.fantasyhouse.model.localBook.LocalBook
import com.lanrolor.fantasyhouse.ui.filepicker.FilePickerDialog
import com.lanrolor.fantasyhouse.utils.getPrefString
import com.lanrolor.fantasyhouse.utils.putPrefString
import com.lanrolor.fantasyhouse.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the .txt files of the folder chosen with FilePickerDialog; the selected ones go on the
 * shelf as local books.
 */
class ImportBookActivity : BaseActivity<ActivityImportBookBinding>(), FilePickerDialog.CallBack {

    private val adapter by lazy { ImportAdapter(this) }
    /**
     * Checked files in click order; open clears it on every rebuild, so it holds only files of the
     * folder being shown.
     */
    private val selected = linkedSetOf<File>()

    override fun getViewBinding() = ActivityImportBookBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        setTitle(R.string.local_import)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvPath.setOnClickListener {
            FilePickerDialog.show(supportFragmentManager, 1, getString(R.string.select_folder), getPrefString("importBookPath"))
        }
        binding.selectActionBar.tvSelectAll.setOnClickListener {
            // With 5 rows and 5 checked this clears them all; with fewer checked it adds every
            // row, and the set drops duplicates.
            if (selected.size == adapter.itemCount) selected.clear() else selected.addAll(adapter.items)
            adapter.notifyDataSetChanged()
        }
        binding.selectActionBar.tvDelete.setOnClickListener {
            // After the files are deleted, the saved folder is listed again so the rows and the
            // selection are rebuilt without them.
            selected.forEach { it.delete() }
            getPrefString("importBookPath")?.let { open(it) }
        }
        binding.selectActionBar.tvAddToBookshelf.setOnClickListener {
            // A snapshot for the IO loop, taken before the set can change or be cleared below.
            val files = selected.toList()
            launch {
                withContext(Dispatchers.IO) { files.forEach { LocalBook.importFile(it) } }
                selected.clear()
                adapter.notifyDataSetChanged()
            }
        }
        open(getPrefString("importBookPath") ?: return)
    }

    override fun onFilePicked(requestCode: Int, currentPath: String) {
        putPrefString("importBookPath", currentPath)
        open(currentPath)
    }

    private fun open(path: String) {
        binding.tvPath.text = path
        // Keeps plain files whose extension is txt in any case. A missing or unreadable folder
        // makes listFiles return null, which ends as an empty list.
        val files = File(path).listFiles { file -> file.isFile && file.extension.equals("txt", true) }
            ?.sortedBy { it.name }.orEmpty()
        selected.clear()
        adapter.setItems(files)
        binding.tvEmpty.visible(files.isEmpty())
    }

    private inner class ImportAdapter(context: Context) : RecyclerAdapter<File, ItemImportBookBinding>(context) {

        override fun getViewBinding(parent: ViewGroup, viewType: Int) =
            ItemImportBookBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemImportBookBinding, item: File, payloads: MutableList<Any>) {
            binding.tvName.text = item.name
            binding.tvSize.text = Formatter.formatFileSize(context, item.length())
            binding.tvDate.text = DateFormat.format("yyyy-MM-dd", item.lastModified())
            // The tag shows when bookDao has a book keyed by this file's absolute path; the lookup
            // runs on every bind, so it updates after an import.
            binding.tvTag.visible(App.db.bookDao.getBook(item.absolutePath) != null)
            binding.cbSelect.isChecked = item in selected
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemImportBookBinding) {
            binding.root.setOnClickListener {
                // remove returns false for an unchecked file, which is then added, so each click
                // flips its state.
                getItem(holder.layoutPosition)?.let { if (!selected.remove(it)) selected.add(it) }
                notifyItemChanged(holder.layoutPosition)
            }
            // Routed through the row so that the set, not the box's own toggle, decides what the
            // rebind shows.
            binding.cbSelect.setOnClickListener { binding.root.performClick() }
        }
    }
}
