/*
 * Describes one delivery or pickup option with its address, map point, kind flags, optional cost
 * and date, and contractor details. Through LocatedItem it exposes pickupPointId as id and
 * coordinates as geoPoint. It is parcelled field by field. createFromParcel passes the reads as
 * constructor arguments in write order and relies on Kotlin's left-to-right argument evaluation.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout.pickup

import android.os.Parcel
import android.os.Parcelable
import pickup.LocatedItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

public data class DeliveryRfVariantsItem public constructor(
    public val variantId: String,
    public val address: String,
    public val coordinates: GeoPoint,
    public val isDelivery: Boolean,
    public val isPickupPoint: Boolean,
    public val isPostamat: Boolean,
    public val deliveryCost: Long?,
    public val pickupPointId: String,
    public val deliveryDate: Long?,
    public val estimatedDeliveryDate: String,
    public val contractorName: String,
    public val workTime: String,
) : LocatedItem, Parcelable {
    /**
     * The id comes from pickupPointId, not variantId.
     */
    public override val id: String
        get() = pickupPointId
    public override val geoPoint: GeoPoint
        get() = coordinates
    public override fun describeContents(): Int = 0
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.variantId)
        dest.writeString(this.address)
        // writeParcelable records the GeoPoint class along with its data, which is why the reader
        // supplies this class's loader.
        dest.writeParcelable(this.coordinates, flags)
        // Each flag is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (this.isDelivery) 1 else 0)
        dest.writeInt(if (this.isPickupPoint) 1 else 0)
        dest.writeInt(if (this.isPostamat) 1 else 0)
        // A nullable long uses a presence int: null writes just 0, while a cost of 350 writes 1
        // then 350. The reader checks this int before calling readLong, which keeps the later
        // fields aligned.
        if (this.deliveryCost == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(this.deliveryCost)
        }
        dest.writeString(this.pickupPointId)
        // deliveryDate uses the same presence scheme as deliveryCost.
        if (this.deliveryDate == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeLong(this.deliveryDate)
        }
        dest.writeString(this.estimatedDeliveryDate)
        dest.writeString(this.contractorName)
        dest.writeString(this.workTime)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<DeliveryRfVariantsItem> =
            object : Parcelable.Creator<DeliveryRfVariantsItem> {
                override fun createFromParcel(parcel: Parcel): DeliveryRfVariantsItem {
                    return DeliveryRfVariantsItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<GeoPoint>(DeliveryRfVariantsItem::class.java.classLoader)!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<DeliveryRfVariantsItem?> = arrayOfNulls(size)
            }
    }
}
