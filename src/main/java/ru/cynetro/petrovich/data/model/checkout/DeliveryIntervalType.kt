/*
 * Describes one delivery interval type, with its title, price, intervals, limits and a courier
 * lifting flag. It is mapped from JSON by Gson and carried through Parcels by hand-written code.
 * Nullable JSON lists are kept in private fields and exposed as non-null lists. In the Parcel,
 * each nullable value is preceded by an int marker (1 present, 0 absent). Lists then carry their
 * size followed by the elements. The CREATOR must read in exactly the order writeToParcel writes.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryIntervalType(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") var price: Float?,
    @SerializedName("intervals") private var _intervals: List<DeliveryInterval>?,
    @SerializedName("limits") private val _limits: List<DeliveryIntervalLimit>?,
    var isCourierLifting: Boolean
) : Parcelable {
    /**
     * Falls back to a new empty list when the JSON omitted "intervals", so callers never get null.
     */
    val intervals: List<DeliveryInterval>
        get() = _intervals ?: listOf()
    val limits: List<DeliveryIntervalLimit>
        get() = _limits ?: listOf()

    /**
     * Identity is only type plus title, so two instances that differ only in price, description or
     * intervals are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is DeliveryIntervalType && type == other.type && title == other.title
    }

    /**
     * Hashes the same two fields that equals compares, keeping hashing consistent with equality.
     */
    override fun hashCode(): Int {
        return type.hashCode() + (title?.hashCode() ?: 0)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(title)
            writeString(description)
            // The try/finally only sequences the two writes, so a present price becomes 1 followed
            // by the float, and null becomes a single 0.
            price?.let {
                try {
                    writeInt(1)
                } finally {
                    writeFloat(it)
                }
            } ?: writeInt(0)
            // For example, a two-element list is written as 1, 2, then each interval's own parcel
            // data. A null list is written as 0 alone.
            _intervals?.let { list ->
                try {
                    writeInt(1)
                } finally {
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            } ?: writeInt(0)
            _limits?.let { list ->
                try {
                    writeInt(1)
                } finally {
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            } ?: writeInt(0)
            // The boolean is stored as an int because it is read back with readInt() != 0.
            writeInt(if (isCourierLifting) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryIntervalType> {
        override fun createFromParcel(source: Parcel): DeliveryIntervalType {
            return with(source) {
                // type is always written as a non-null string, so the !! only fails if the read
                // position is out of step with the writer.
                val type = readString()!!
                val title = readString()
                val description = readString()
                // A nonzero marker means a float follows; zero restores a null price.
                val price = if (readInt() != 0) {
                    val f = readFloat()
                    f
                } else null
                // Reads the element count after the marker and rebuilds each interval from the
                // same Parcel cursor.
                val intervals = if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<DeliveryInterval>(size)
                        .apply {
                            repeat(size) {
                                add(DeliveryInterval.CREATOR.createFromParcel(source))
                            }
                        }
                } else null
                val limits = if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<DeliveryIntervalLimit>(size)
                        .apply {
                            repeat(size) {
                                add(DeliveryIntervalLimit.CREATOR.createFromParcel(source))
                            }
                        }
                } else null
                val isCourierLifting = readInt() != 0
                DeliveryIntervalType(type, title, description, price, intervals, limits, isCourierLifting)
            }
        }

        override fun newArray(size: Int): Array<DeliveryIntervalType?> {
            return arrayOfNulls(size)
        }
    }
}
