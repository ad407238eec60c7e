/*
 * Creates book groups, giving each one a single bit of a Long as its id.
 */
package com.lanrolor.fantasyhouse.ui.book.group

import android.app.Application
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.data.entities.BookGroup

class GroupViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A new group takes the lowest id bit that no group uses and the place after the last one.
     */
    fun addGroup(groupName: String) {
        execute {
            val idsSum = App.db.bookGroupDao.idsSum
            var groupId = 1L
            // For example, ids 1, 2 and 8 give idsSum 11 (binary 1011); 1 and 2 are taken, so the
            // loop stops at 4.
            while (groupId and idsSum != 0L) {
                groupId = groupId shl 1
            }
            App.db.bookGroupDao.insert(BookGroup(groupId, groupName, App.db.bookGroupDao.maxOrder + 1))
        }
    }
}
