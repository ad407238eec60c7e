/*
 * Parcelled by hand: writeToParcel and createFromParcel handle the same fields in the same order,
 * so adding or reordering a field means changing both together. A null string read back becomes
 * empty, and a null list becomes empty.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A community book list with the first books it shows; passed to its details as extra "book_list".
 */
data class BookList(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var createTime: Long = 0,
    var showBookList: List<ShowBook> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeLong(createTime)
        // writeTypedList requires ShowBook to be Parcelable; createTypedArrayList reads the books
        // back through ShowBook's creator.
        parcel.writeTypedList(showBookList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BookList> {
        override fun createFromParcel(parcel: Parcel) = BookList(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.createTypedArrayList(ShowBook) ?: listOf()
        )

        override fun newArray(size: Int) = arrayOfNulls<BookList>(size)
    }
}
