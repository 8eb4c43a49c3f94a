/*
 * Holds the delivery choices made at checkout as mutable fields that all start null: date,
 * interval type, interval, lifting and delivery prices, region and a coupon message. It moves them
 * through a Parcel. Each nullable object or number is written as a 0/1 flag followed by its value,
 * and CREATOR reads the same sequence back, so both sides must change together.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SelectedDeliveryDate(
    var deliveryDate: DeliveryDate? = null,
    var deliveryIntervalType: DeliveryIntervalType? = null,
    var interval: DeliveryInterval? = null,
    var liftingMinPrice: Float? = null,
    var liftingRegion: String? = null,
    var deliveryPrice: Float? = null,
    var applyCouponSuccessMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The properties are var, so Kotlin cannot smart-cast them after the null check, and the
        // !! below reads the field again.
        if (deliveryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects are written inline without a class name, so the reader must call the
            // matching type's creator directly.
            deliveryDate!!.writeToParcel(dest, flags)
        }
        if (deliveryIntervalType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryIntervalType!!.writeToParcel(dest, flags)
        }
        if (interval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            interval!!.writeToParcel(dest, flags)
        }
        if (liftingMinPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(liftingMinPrice!!)
        }
        // writeString encodes null itself, so the two String fields need no presence flag.
        dest.writeString(liftingRegion)
        if (deliveryPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(deliveryPrice!!)
        }
        dest.writeString(applyCouponSuccessMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedDeliveryDate> = object : Parcelable.Creator<SelectedDeliveryDate> {
            override fun createFromParcel(source: Parcel) = SelectedDeliveryDate(
                if (source.readInt() == 0) null else parcelableCreator<DeliveryDate>().createFromParcel(source),
                if (source.readInt() == 0) null else DeliveryIntervalType.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else DeliveryInterval.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectedDeliveryDate>(size)
        }
    }
}
