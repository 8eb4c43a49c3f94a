/*
 * Wraps a list of promos with value equality and Parcel support, writing the count followed by
 * each promo and reading them back in the same order.
 */
package ru.cynetro.petrovich.promos.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.Promo

class PromosData(
        val promos: List<Promo>
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromosData) return false

        if (promos != other.promos) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the list hash, so equal lists in the same order give equal hashes, matching
        // equals.
        return promos.hashCode()
    }

    override fun toString(): String {
        return "PromosData(promos=$promos)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promos.size)
        promos.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromosData> {
            // Rebuilds the list by reading the count, then that many promos; !! throws
            // NullPointerException if any element reads as null, and a negative count makes
            // ArrayList throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): PromosData = PromosData(
                    promos = parcel.readInt().let { size ->
                        ArrayList<Promo>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Promo>(PromosData::class.java.classLoader)!!)
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<PromosData>(size)
        }
    }
}
