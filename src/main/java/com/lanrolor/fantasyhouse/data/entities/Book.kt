/*
 * A shelf book stored as one Room row keyed by bookUrl. It crosses Parcel boundaries as a single
 * JSON string that Gson writes and reads back. A book made with the default origin counts as
 * local, and the name and author index backs the DAO lookup by that pair.
 */
package com.lanrolor.fantasyhouse.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.lanrolor.fantasyhouse.App

@Entity(tableName = "books", indices = [Index(value = ["name", "author"])])
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "loc_book",
    var name: String = "",
    var author: String = "",
    var coverUrl: String = "",
    var intro: String? = null,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
    var lastCheckCount: Int = 0,
    var group: Long = 0,
    var order: Int = 0,
    var hide: Boolean = false,
    var isCache: Boolean = false
) : Parcelable {

    val isLocalBook: Boolean
        get() = origin == "loc_book"

    /** Takes the book off the shelf. */
    fun delete() {
        // Deletes by primary key, so only the row with this bookUrl goes.
        App.db.bookDao.delete(this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(source: Parcel): Book =
            Gson().fromJson(source.readString(), Book::class.java)

        override fun newArray(size: Int): Array<Book?> = arrayOfNulls(size)
    }
}
