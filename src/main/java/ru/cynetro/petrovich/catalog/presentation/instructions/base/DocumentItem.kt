/*
 * Holds one document's name, file name and URL and carries it through a Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them: id, fullName,
 * downloadedFileName, url.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.base

import android.os.Parcel
import android.os.Parcelable

data class DocumentItem(
    val id: String?,
    val fullName: String,
    val downloadedFileName: String,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(downloadedFileName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentItem> {
        override fun createFromParcel(parcel: Parcel): DocumentItem {
            return DocumentItem(parcel)
        }

        override fun newArray(size: Int): Array<DocumentItem?> {
            return arrayOfNulls(size)
        }
    }
}
