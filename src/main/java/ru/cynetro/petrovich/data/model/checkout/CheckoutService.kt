/*
 * Holds one checkout service option, read by Gson from the JSON keys in the annotations and passed
 * between Android components as a Parcelable through hand-written parceling. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: four strings, two booleans,
 * the dependency list, then four more booleans. Any new field must be added at the same position
 * in both methods.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutService(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("description") val description: String,
    @SerializedName("isDelivery") val isDelivery: Boolean,
    @SerializedName("isForced") val isForced: Boolean,
    @SerializedName("dependencies") val dependencies: List<String>,
    @SerializedName("canComment") val canComment: Boolean,
    @SerializedName("hideDeliveryPrice") val hideDeliveryPrice: Boolean,
    @SerializedName("isGatheringService") val isGatheringService: Boolean,
    @SerializedName("isWindowService") val isWindowService: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutService> =
            object : Parcelable.Creator<CheckoutService> {
                override fun createFromParcel(parcel: Parcel): CheckoutService {
                    // Reads must mirror the write order exactly. The !! assertions throw if a null
                    // string or list was written.
                    return CheckoutService(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CheckoutService?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(description)
        // Encodes true as 1 and false as 0, which createFromParcel decodes with != 0.
        parcel.writeInt((if (isDelivery) 1 else 0))
        parcel.writeInt((if (isForced) 1 else 0))
        parcel.writeStringList(dependencies)
        parcel.writeInt((if (canComment) 1 else 0))
        parcel.writeInt((if (hideDeliveryPrice) 1 else 0))
        parcel.writeInt((if (isGatheringService) 1 else 0))
        parcel.writeInt((if (isWindowService) 1 else 0))
    }
}
