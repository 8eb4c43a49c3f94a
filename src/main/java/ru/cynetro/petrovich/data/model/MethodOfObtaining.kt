/*
 * Holds one way an order can be obtained. Gson fills it from JSON by the annotated field names,
 * and Android can pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: two strings, then one int for each of the three flags.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MethodOfObtaining(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isWindowService")
    val isWindowService: Boolean,
    @SerializedName("isGatheringService")
    val isGatheringService: Boolean,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The !! throws NullPointerException if a
     * null string was parcelled. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isWindowService) 1 else 0)
        parcel.writeInt(if (isGatheringService) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MethodOfObtaining> {
            override fun createFromParcel(parcel: Parcel): MethodOfObtaining {
                return MethodOfObtaining(parcel)
            }

            override fun newArray(size: Int): Array<MethodOfObtaining?> {
                return arrayOfNulls(size)
            }
        }
    }
}
