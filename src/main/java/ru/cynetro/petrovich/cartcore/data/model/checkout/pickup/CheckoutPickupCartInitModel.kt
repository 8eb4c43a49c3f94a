/*
 * Carries the pickup subdivision chosen for checkout across Android Parcels, with its name and
 * address and the products it cannot fully supply. writeToParcel lays out the three strings, then
 * an item count, then each CheckoutSubdivisionMissingProduct written in place by that class's own
 * writeToParcel. CREATOR reads everything back in exactly that order, so the write and read sides
 * must change together.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout.pickup

import android.os.Parcel
import android.os.Parcelable

public data class CheckoutPickupCartInitModel public constructor(
    public val subdivisionGuid: String,
    public val subdivisionName: String,
    public val subdivisionAddress: String,
    public val missingProductList: List<CheckoutSubdivisionMissingProduct>,
) : Parcelable {
    public override fun describeContents(): Int = 0
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subdivisionGuid)
        dest.writeString(subdivisionName)
        dest.writeString(subdivisionAddress)
        // The list is written as its size followed by each item
        dest.writeInt(missingProductList.size)
        // Items go in without a class-name header, so the reader must already know their type and
        // calls CheckoutSubdivisionMissingProduct.CREATOR directly.
        missingProductList.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<CheckoutPickupCartInitModel> =
            object : Parcelable.Creator<CheckoutPickupCartInitModel> {
                override fun createFromParcel(parcel: Parcel): CheckoutPickupCartInitModel {
                    val subdivisionGuid = parcel.readString()!!
                    val subdivisionName = parcel.readString()!!
                    val subdivisionAddress = parcel.readString()!!
                    // A count of 0 gives an empty list; with a count of 2 the next two product
                    // records are read back to back.
                    val count = parcel.readInt()
                    val list = ArrayList<CheckoutSubdivisionMissingProduct>(count)
                    repeat(count) {
                        list.add(CheckoutSubdivisionMissingProduct.CREATOR.createFromParcel(parcel))
                    }
                    return CheckoutPickupCartInitModel(
                        subdivisionGuid,
                        subdivisionName,
                        subdivisionAddress,
                        list,
                    )
                }

                override fun newArray(size: Int): Array<CheckoutPickupCartInitModel?> = arrayOfNulls(size)
            }
    }
}
