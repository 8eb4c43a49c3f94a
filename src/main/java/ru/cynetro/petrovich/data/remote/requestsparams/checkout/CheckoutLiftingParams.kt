/*
 * Holds the lifting options of a checkout request, named for Gson by their SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order with the same encoding. Each nullable field is written
 * as a 0/1 presence int, followed by its value only when present.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckoutLiftingParams(

    @SerializedName("stage")
    val stage: Int? = null,

    @SerializedName("elevator")
    val elevator: Boolean = false,

    @SerializedName("freightElevator")
    val freightElevator: Boolean = false,

    @SerializedName("serviceStage")
    val serviceStage: Boolean = false,

    @SerializedName("totalMeters")
    val totalMeters: Int = 0,

    @SerializedName("minPrice")
    val minPrice: Float? = null,

    @SerializedName("unloading")
    val unloading: Boolean? = null,

    @SerializedName("manipulator")
    val manipulator: Boolean? = null,

    @SerializedName("lifting")
    val lifting: Boolean? = null,

    @SerializedName("liftingRegion")
    val liftingRegion: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null stage writes only a single 0, so the reader must check the flag before it reads
        // any value.
        if (stage != null) {
            parcel.writeInt(1)
            parcel.writeInt(stage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (elevator) 1 else 0)
        parcel.writeInt(if (freightElevator) 1 else 0)
        parcel.writeInt(if (serviceStage) 1 else 0)
        // totalMeters is non-null, so it is written directly with no presence flag.
        parcel.writeInt(totalMeters)
        if (minPrice != null) {
            parcel.writeInt(1)
            parcel.writeFloat(minPrice)
        } else {
            parcel.writeInt(0)
        }
        if (unloading != null) {
            parcel.writeInt(1)
            // compareTo(false) gives 1 for true and 0 for false, which the reader decodes with !=
            // 0; for example, unloading = true writes 1 then 1, while null writes just 0.
            parcel.writeInt(unloading.compareTo(false))
        } else {
            parcel.writeInt(0)
        }
        if (manipulator != null) {
            parcel.writeInt(1)
            parcel.writeInt(manipulator.compareTo(false))
        } else {
            parcel.writeInt(0)
        }
        if (lifting != null) {
            parcel.writeInt(1)
            parcel.writeInt(lifting.compareTo(false))
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so this field needs no separate
        // presence flag.
        parcel.writeString(liftingRegion)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutLiftingParams> {
            // The constructor arguments are read in the same order they were written, so
            // reordering either side misreads every later field.
            override fun createFromParcel(parcel: Parcel): CheckoutLiftingParams {
                // Nullable values are preceded by a presence flag (0 = null)
                return CheckoutLiftingParams(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
                )
            }

            // Returns an empty array of the requested size.
            override fun newArray(size: Int): Array<CheckoutLiftingParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
