/*
 * Writes files under Robolectric's external storage directory, picks a folder in
 * ImportBookActivity's FilePickerDialog and checks the list. Only .txt files are listed. Adding
 * one to the shelf stores a local book keyed by its absolute path, named after the file without
 * its extension and split into chapters at its heading lines.
 */
package com.lanrolor.fantasyhouse.ui.book.local

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.help.BookHelp
import com.lanrolor.fantasyhouse.idleUntil
import com.lanrolor.fantasyhouse.ui.filepicker.FilePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportBookActivityTest {

    private val root = Environment.getExternalStorageDirectory()

    /** Opens the screen and picks [folder] in the folder picker: tap it, then OK. */
    private fun openFolder(folder: File): ImportBookActivity {
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        activity.binding.tvPath.performClick()
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.findFragmentByTag("filePicker") as FilePickerDialog
        val folders = picker.requireView().findViewById<RecyclerView>(R.id.rv_file)
        (0 until folders.childCount).map { folders.getChildAt(it) as TextView }.first { it.text == folder.name }.performClick()
        ShadowLooper.idleMainLooper()
        val toolbar = picker.requireView().findViewById<Toolbar>(R.id.tool_bar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun txtWithThreeHeadingsGoesOnTheShelfAsALocalBookWithThreeChapters() {
        val folder = File(root, "books").apply { mkdirs() }
        // Three heading lines, each followed by one line of text, give three chapters.
        val txt = File(folder, "Tale.txt").apply { writeText("第一章 起\n春天来了。\n第二章 承\n夏天很热。\n第三章 转\n秋天凉了。\n") }
        // The .md file sits in the same folder and must not be listed, so the item count stays at
        // 1.
        File(folder, "notes.md").writeText("not a book")
        val activity = openFolder(folder)
        assertEquals(folder.absolutePath, activity.binding.tvPath.text.toString())
        val list = activity.binding.recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        // The row is selected first and then added. The book is written asynchronously, hence the
        // wait on the database.
        activity.binding.selectActionBar.tvAddToBookshelf.performClick()
        idleUntil { App.db.bookDao.getBook(txt.absolutePath) != null }
        val book = App.db.bookDao.getBook(txt.absolutePath)!!
        assertEquals(true, book.isLocalBook)
        assertEquals("Tale", book.name)
        val chapters = App.db.bookChapterDao.getChapterList(txt.absolutePath, 0, 10)
        assertEquals(listOf("第一章 起", "第二章 承", "第三章 转"), chapters.map { it.title })
        // A chapter's content is the text after its heading up to the next heading, without the
        // heading itself.
        assertEquals("夏天很热。", BookHelp.getContent(book, chapters[1]))
    }

    @Test
    fun folderWithoutTxtShowsTheEmptyState() {
        val activity = openFolder(File(root, "empty").apply { mkdirs() })
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.tvEmpty.visibility)
    }
}
