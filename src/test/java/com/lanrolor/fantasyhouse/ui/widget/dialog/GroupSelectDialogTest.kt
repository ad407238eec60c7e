/*
 * Opens GroupSelectDialog over a MainActivity that already stores one group, id 1 named fav. The
 * test creates a group through the dialog's new group button and its TextInputDialog, checks the
 * stored row, and checks that clicking the new row in the list reports its id. awaitUntil is used
 * wherever a step waits for a view or a database row to appear.
 */
package com.lanrolor.fantasyhouse.ui.widget.dialog

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lanrolor.fantasyhouse.awaitUntil
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.ui.main.MainActivity
import org.junit.Assert.assertEquals
import com.lanrolor.fantasyhouse.utils.putPrefInt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking a book group, after making one through GroupViewModel. */
@RunWith(RobolectricTestRunner::class)
class GroupSelectDialogTest {

    @Test
    fun newGroupTakesTheLowestFreeIdAndIsPicked() {
        RuntimeEnvironment.getApplication().putPrefInt("reading_sex", 0)
        // Id 1 is taken, so the new group gets the lowest free id, 2, and the expected row also
        // carries 2 as its third field.
        App.db.bookGroupDao.insert(BookGroup(1, "fav", 1))
        val fm = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        var picked = 0L
        val dialog = GroupSelectDialog.show(fm)
        // The listener keeps only the chosen group's id and ignores the second argument.
        dialog.selected { id, _ -> picked = id }
        awaitUntil { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.tv_new_group).performClick()
        awaitUntil { fm.findFragmentByTag("textInputDialog")?.view != null }
        val input = fm.findFragmentByTag("textInputDialog") as TextInputDialog
        input.requireView().findViewById<EditText>(R.id.et_input).setText("new")
        input.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        awaitUntil { App.db.bookGroupDao.getByID(2) != null }
        assertEquals(BookGroup(2, "new", 2), App.db.bookGroupDao.getByID(2))

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_book_group)
        // Position 1 is the new group, listed after fav at position 0.
        awaitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2L, picked)
    }
}
