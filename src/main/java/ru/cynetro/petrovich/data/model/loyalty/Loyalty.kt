/*
 * Holds a user's loyalty status as Gson parses it into private nullable fields, with public
 * getters that substitute defaults for missing values. The raw nullable fields, not the defaulted
 * getters, are what get parcelled. A round trip through a Parcel therefore keeps null distinct
 * from a default. Enums in the state and in the available list are parcelled by constant name.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.numeric.orDefault
import app.numeric.orZero

data class Loyalty(
    @SerializedName("state")
    private val _state: LoyaltyState?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("available")
    private val _available: List<LoyaltyType?>?,
    @SerializedName("accumulation")
    private val _accumulation: Int?,
    @SerializedName("needAccumulate")
    private val _needAccumulate: Int?
) : Parcelable {

    /**
     * A missing state reads as UNSUPPORTED.
     */
    val state: LoyaltyState
        get() = _state ?: LoyaltyState.UNSUPPORTED


    /**
     * Returns a fresh copy of the list, which is empty when the list is absent; individual entries
     * may still be null.
     */
    val available: List<LoyaltyType?>
        get() = _available.orEmpty().toList()

    /**
     * Falls back to -1 rather than zero, unlike needAccumulate, so a missing value differs from a
     * real zero.
     */
    val accumulation: Int
        get() = _accumulation.orDefault(-1)

    val needAccumulate: Int
        get() = _needAccumulate.orZero()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (_state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_state.name)
        }
        parcel.writeString(description)
        // The list is written as a presence flag, its size, then a flag and a constant name per
        // entry. A two-item list whose second entry is null writes 1, 2, 1, name, 0.
        if (_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_available.size)
            _available.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
        }
        if (_accumulation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_accumulation)
        }
        if (_needAccumulate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_needAccumulate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            // Mirrors writeToParcel step by step; valueOf throws if a parcelled name matches no
            // constant.
            val state = if (parcel.readInt() == 0) null else LoyaltyState.valueOf(parcel.readString()!!)
            val description = parcel.readString()
            val available = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Pre-sizes the list to the count read, then reads that many flagged entries.
                val list = ArrayList<LoyaltyType?>(size)
                repeat(size) {
                    val item = if (parcel.readInt() == 0) null else LoyaltyType.valueOf(parcel.readString()!!)
                    list.add(item)
                }
                list
            }
            val accumulation = if (parcel.readInt() == 0) null else parcel.readInt()
            val needAccumulate = if (parcel.readInt() == 0) null else parcel.readInt()
            return Loyalty(state, description, available, accumulation, needAccumulate)
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }
}
