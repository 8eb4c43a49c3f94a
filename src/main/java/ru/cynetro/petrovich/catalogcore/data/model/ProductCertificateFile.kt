/*
 * Holds a certificate file's url and extension and parcels them as two strings, url first.
 * createFromParcel reads them in that order and throws if either reads back null.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCertificateFile(val url: String, val ext: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductCertificateFile> {
        override fun createFromParcel(parcel: Parcel) = ProductCertificateFile(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductCertificateFile>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(ext)
    }

    override fun describeContents() = 0
}
