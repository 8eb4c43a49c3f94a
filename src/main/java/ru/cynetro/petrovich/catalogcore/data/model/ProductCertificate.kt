/*
 * Holds a certificate type with its files. It parcels them as the type string, then a file count,
 * then each ProductCertificateFile record in order. createFromParcel reads the same sequence, and
 * a null type throws on read.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCertificate(val type: String, val files: List<ProductCertificateFile>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProductCertificate> {
        override fun createFromParcel(parcel: Parcel) = ProductCertificate(
            parcel.readString()!!,
            List(parcel.readInt()) { ProductCertificateFile.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductCertificate>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(files.size)
        files.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0
}
