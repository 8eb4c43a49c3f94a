/*
 * Carries a stock remainder figure, an optional short unit title and an optional
 * ProductAccessibility value so they can travel in an Android Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and the creator published as CREATOR
 * sends unparcelling into that constructor. equals and hashCode cover the same three fields, so an
 * instance compares equal to itself after a round trip.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

class RemainProductShortInfo(
        val remainsCount: Double,
        val unitShortTitle: String?,
        val accessibility: ProductAccessibility?
) : Parcelable {

    /**
     * Reads must mirror writeToParcel: a 0 flag means accessibility was null, otherwise the enum
     * name follows and valueOf rebuilds the constant, throwing if the name matches no constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ProductAccessibility.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(remainsCount)
        parcel.writeString(unitShortTitle)
        // A nullable enum is written as a presence int, then its name. Example: null writes [0]
        // only; a present value writes [1, name].
        if (this.accessibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.accessibility.name)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainProductShortInfo) return false

        // compareTo rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which keeps
        // equality consistent with Double.hashCode.
        if (remainsCount.compareTo(other.remainsCount) != 0) return false
        if (unitShortTitle != other.unitShortTitle) return false
        if (accessibility != other.accessibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remainsCount.hashCode()
        result = 31 * result + (unitShortTitle?.hashCode() ?: 0)
        result = 31 * result + (accessibility?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemainProductShortInfo(remainsCount=$remainsCount, unitShortTitle=$unitShortTitle, accessibility=$accessibility)"
    }

    companion object {
        @JvmField
        val CREATOR = RemainProductShortInfoCreator()
    }

    class RemainProductShortInfoCreator : Parcelable.Creator<RemainProductShortInfo> {
        override fun createFromParcel(parcel: Parcel): RemainProductShortInfo {
            return RemainProductShortInfo(parcel)
        }

        override fun newArray(size: Int): Array<RemainProductShortInfo?> {
            return arrayOfNulls(size)
        }
    }
}
