/*
 * Holds one pickup base as Gson reads it from JSON: an id, an optional order number, map bounds,
 * warehouse list and map URL. It also writes its own Parcelable form by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, order number, flagged
 * bounds, flagged and counted warehouses, then map URL.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PickupBase(
    @SerializedName("pickupBaseId") val pickupBaseId: String,
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("bounds") val bounds: PickupBaseBounds?,
    @SerializedName("warehouses") val warehouses: List<Warehouse>?,
    @SerializedName("mapUrl") val mapUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PickupBase> {
        override fun createFromParcel(parcel: Parcel): PickupBase {
            return PickupBase(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else PickupBaseBounds.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Warehouse>().apply {
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        add(parcelableCreator<Warehouse>().createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PickupBase?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickupBaseId)
        parcel.writeString(orderNumber)
        if (bounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bounds.writeToParcel(parcel, flags)
        }
        if (warehouses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warehouses.size)
            warehouses.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(mapUrl)
    }

}
