/*
 * Makes a book record Parcelable so Android can pass it between components. writeToParcel and the
 * Parcel constructor handle the six fields in the same order, so changing one requires changing
 * the other. CREATOR rebuilds single instances and arrays.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

import android.os.Parcel
import android.os.Parcelable

data class ShowBook(

    var bookid: Int,
    var bookname: String,
    var author: String,
    var imgsourceurl: String,
    // 是否加入追更
    var isadd: Boolean,
    var isIllicit: Int

    // 序列化时参数的顺序要与read、write中一致
) : Parcelable {

    /**
     * A null string read here becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),  // 将Byte转换为Boolean
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookid)
        parcel.writeString(bookname)
        parcel.writeString(author)
        parcel.writeString(imgsourceurl)
        // Stores 1 for true and 0 for false; the reader maps any nonzero byte to true.
        parcel.writeByte(if (isadd) 1 else 0)  // Boolean转换为Byte存储
        parcel.writeInt(isIllicit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowBook> {
        override fun createFromParcel(parcel: Parcel): ShowBook {
            return ShowBook(parcel)
        }

        override fun newArray(size: Int): Array<ShowBook?> {
            return arrayOfNulls(size)
        }
    }
}
