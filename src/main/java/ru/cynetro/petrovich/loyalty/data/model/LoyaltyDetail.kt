/*
 * Describes a loyalty type, its title, the types listed as available, and optional balance and
 * trigger values, parcelled in a fixed field order. The list is written as a count followed by
 * names, and each nullable int as a presence flag followed by the value.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyDetail(val type: LoyaltyType,
                         val title: String,
                         val available: List<LoyaltyType>,
                         val balance: Int?,
                         val trigger: Int?): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyDetail> {
            // Reads in writeToParcel's order; for example, available = [UB, CLUB] is read back
            // from a count of 2 and then the names UB and CLUB.
            override fun createFromParcel(source: Parcel): LoyaltyDetail {
                return LoyaltyDetail(
                    type = LoyaltyType.valueOf(source.readString()!!),
                    title = source.readString()!!,
                    available = ArrayList<LoyaltyType>().also { repeat(source.readInt()) { _ ->
                        it.add(LoyaltyType.valueOf(source.readString()!!))
                    } },
                    balance = if (source.readInt() == 0) null else source.readInt(),
                    trigger = if (source.readInt() == 0) null else source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LoyaltyDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeInt(available.size)
        available.forEach { avail -> dest.writeString(avail.name) }
        // A flag of 1 precedes the value and 0 stands for null, so balance = 42 writes 1, 42 and
        // null writes just 0; apply returns its non-null receiver, so the elvis branch runs only
        // when balance is null.
        balance?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
        trigger?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
    }
}
