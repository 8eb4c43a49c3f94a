/*
 * Holds one breadcrumb entry, a title and an optional numeric externalId. SmallCartProduct writes
 * its breadcrumbs inline by calling writeToParcel and reads them back through CREATOR. The title
 * goes first, then externalId as a presence int followed by the double when present. equals and
 * hashCode cover both fields, so SmallCartProduct's list comparison depends on them.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class SmallCartProductBreadcrumb(
        val title: String,
        val externalId: Double?
) : Parcelable {

    /**
     * Reads the title, then the presence flag. A flag of 0 yields a null externalId and consumes
     * no double, matching the write side, so the next breadcrumb's title is read from the right
     * position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (this.externalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.externalId)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartProductBreadcrumb) return false

        if (title != other.title) return false
        // Objects.equals goes through Double.equals, so NaN matches NaN and 0.0 differs from -0.0,
        // consistent with the hash of externalId.
        if (!Objects.equals(externalId, other.externalId)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null externalId contributes 0, so a breadcrumb with no id hashes from the title alone,
        // times 31.
        result = 31 * result + (externalId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmallCartProductBreadcrumb(title=$title, externalId=$externalId)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartProductBreadcrumbCreator()
    }

    class SmallCartProductBreadcrumbCreator : Parcelable.Creator<SmallCartProductBreadcrumb> {
        override fun createFromParcel(parcel: Parcel): SmallCartProductBreadcrumb {
            return SmallCartProductBreadcrumb(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartProductBreadcrumb?> {
            return arrayOfNulls(size)
        }
    }
}
