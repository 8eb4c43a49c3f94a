/*
 * Parcelable checkout address with an id, source type, text, coordinates, optional archway height
 * and analytics type. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR builds every instance through that constructor.
 */
package ru.cynetro.petrovich.eltatra.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType

data class Address(
    val id: Long,
    val type: AddressType,
    val address: String,
    val coordinates: GeoPoint,
    val archwayHeight: Float?,
    val analyticType: CheckoutAddressAnalyticType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        AddressType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readParcelable<GeoPoint>(Address::class.java.classLoader)!!,
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        CheckoutAddressAnalyticType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type.name)
        parcel.writeString(address)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeInt(archwayHeight?.let { 1 } ?: 0)
        // Written only when the flag above was 1, so the layout matches what the reader expects.
        if (archwayHeight != null) parcel.writeFloat(archwayHeight)
        parcel.writeString(analyticType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared in the class body, so equals, hashCode and toString ignore it.
     */
    val hasArchwayHeight = archwayHeight != null
}
