/*
 * Holds a brand's slug, title and logo, and makes it Parcelable by hand by writing and reading the
 * three strings in one fixed order.
 */
package ru.cynetro.petrovich.catalog.data.model

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val slug: String,
    val title: String,
    val logo: String,
) : Parcelable {

    private class BrandCreator : Parcelable.Creator<Brand> {

        override fun createFromParcel(src: Parcel) = Brand(
            slug = src.readString()!!,
            title = src.readString()!!,
            logo = src.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
    }

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel: slug, then title, then logo. The reader uses !!
     * and throws if a string comes back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(slug)
            writeString(title)
            writeString(logo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = BrandCreator()
    }
}
