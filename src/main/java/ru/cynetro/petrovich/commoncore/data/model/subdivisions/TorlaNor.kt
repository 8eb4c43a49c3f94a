/*
 * Describes a filter with its analytic type, texts, group and an applied flag, and makes it
 * Parcelable. In the parcel, group comes before isApplied even though the constructor declares
 * them the other way round. The creator reads the values into locals in parcel order and then
 * passes them in constructor order. copyWithApplied gives the same filter with only the flag
 * changed.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class TorlaNor(
    val filter: String,
    val filterAnalyticType: String,
    val title: String,
    val description: String,
    val isApplied: Boolean,
    val group: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(filter)
        dst.writeString(filterAnalyticType)
        dst.writeString(title)
        dst.writeString(description)
        dst.writeString(group)
        // The Boolean is stored as an int: true writes 1 and false writes 0. On reading, any
        // non-zero value counts as true.
        dst.writeInt(if (isApplied) 1 else 0)
    }

    /**
     * Hashes the same six fields that data-class equality compares, so equal objects still produce
     * equal hashes. Overflow simply wraps within Int.
     */
    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = result * 31 + filterAnalyticType.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + group.hashCode()
        return result * 31 + isApplied.hashCode()
    }

    override fun toString(): String =
        "TorlaNor(filter=$filter, filterAnalyticType=$filterAnalyticType, title=$title, " +
                "description=$description, group=$group, isApplied=$isApplied)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorlaNor> = TorlaNorCreator()

        @JvmStatic
        fun copyWithApplied(filter: TorlaNor, isApplied: Boolean): TorlaNor =
            TorlaNor(
                filter.filter,
                filter.filterAnalyticType,
                filter.title,
                filter.description,
                isApplied,
                filter.group
            )
    }

    class TorlaNorCreator : Parcelable.Creator<TorlaNor> {

        /**
         * Reading into named locals first keeps the parcel order separate from the constructor's
         * argument order.
         */
        override fun createFromParcel(src: Parcel): TorlaNor {
            val filter = src.readString()!!
            val filterAnalyticType = src.readString()!!
            val title = src.readString()!!
            val description = src.readString()!!
            val group = src.readString()!!
            val isApplied = src.readInt() != 0
            return TorlaNor(
                filter,
                filterAnalyticType,
                title,
                description,
                isApplied,
                group
            )
        }

        override fun newArray(size: Int): Array<TorlaNor?> {
            return arrayOfNulls(size)
        }
    }
}
