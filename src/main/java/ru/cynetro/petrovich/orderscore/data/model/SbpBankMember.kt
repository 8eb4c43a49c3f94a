/*
 * Describes a bank entry with a name, optional logo URL, schema and package name, parcelled as
 * four strings in declaration order.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class SbpBankMember(
    val bankName: String,
    val logoUrl: String?,
    val schema: String,
    val packageName: String
) : DiffItem<SbpBankMember>, Parcelable {
    companion object CREATOR : Parcelable.Creator<SbpBankMember> {
        override fun createFromParcel(parcel: Parcel): SbpBankMember {
            // Reads fields in writeToParcel's order; only the second string, logoUrl, may be null,
            // and the others are asserted non-null and throw on null.
            return SbpBankMember(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SbpBankMember?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Identity here is full data-class equality over all four fields.
     */
    override fun isSameAs(other: SbpBankMember) = this == other

    override fun computeChangePayload(other: SbpBankMember): Any? {
        return null
    }

    override fun hasSameContentAs(other: SbpBankMember): Boolean {
        return schema == other.schema
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(logoUrl)
        out.writeString(schema)
        out.writeString(packageName)
    }
}
