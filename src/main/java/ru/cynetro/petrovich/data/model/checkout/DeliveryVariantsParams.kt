/*
 * Holds checkout values, mostly nullable and all mutable, and carries them through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order. Most nullable fields are preceded by an int flag, 0 for null and 1 for present. base,
 * address, driverComment and couponNumber instead rely on writeParcelable or writeString to record
 * null. A new field must go in at matching positions in both methods.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.BaseWithMissedProducts
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType

/**
 * Every property defaults to null or false, so an instance can be built with no arguments.
 */
data class DeliveryVariantsParams(
    var type: CheckoutType? = null,
    var base: BaseWithMissedProducts? = null,

    var pickupPoint: PickupPoint? = null,

    var address: Address? = null,

    var selectedDeliveryDate: SelectedDeliveryDate? = null,

    var deliveryArchway: Boolean? = null,
    var archwayHeight: Float? = null,
    var driverComment: String? = null,
    var isDriverCommentEnabled: Boolean = false,
    var isMasterEnabled: Boolean = false,
    var master: Master? = null,
    var couponNumber: String? = null
) : IntermediateParams, Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryVariantsParams> {
        override fun createFromParcel(parcel: Parcel): DeliveryVariantsParams {
            // Each readInt() == 0 check consumes a presence flag written by writeToParcel. For
            // example, deliveryArchway = true arrives as two ints, 1 then 1. The master check uses
            // != 0 but has the same meaning.
            return DeliveryVariantsParams(
                type = if (parcel.readInt() == 0) null else CheckoutType.valueOf(parcel.readString()!!),
                base = parcel.readParcelable<BaseWithMissedProducts>(DeliveryVariantsParams::class.java.classLoader),
                pickupPoint = if (parcel.readInt() == 0) null else PickupPoint.CREATOR.createFromParcel(parcel),
                address = parcel.readParcelable<Address>(DeliveryVariantsParams::class.java.classLoader),
                selectedDeliveryDate = if (parcel.readInt() == 0) null else SelectedDeliveryDate.CREATOR.createFromParcel(parcel),
                deliveryArchway = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                archwayHeight = if (parcel.readInt() == 0) null else parcel.readFloat(),
                driverComment = parcel.readString(),
                isDriverCommentEnabled = parcel.readInt() != 0,
                isMasterEnabled = parcel.readInt() != 0,
                master = if (parcel.readInt() != 0) Master.CREATOR.createFromParcel(parcel) else null,
                couponNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryVariantsParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name and read back with valueOf, which throws if the name matches
        // no CheckoutType constant.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        }
        // writeParcelable records the class and null itself, so base needs no flag; the reader
        // passes a class loader for it.
        parcel.writeParcelable(base, flags)
        if (pickupPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // pickupPoint is written inline without a class name, so the reader must call
            // PickupPoint.CREATOR directly.
            pickupPoint!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(address, flags)

        if (selectedDeliveryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedDeliveryDate!!.writeToParcel(parcel, flags)
        }

        // A Boolean? takes two ints: null writes 0, and false writes 1 then 0.
        if (deliveryArchway == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deliveryArchway == true) 1 else 0)
        }

        // For example, 2.5f writes 1 and then the float, while null writes only 0.
        if (archwayHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(archwayHeight!!)
        }

        // writeString accepts null, so this field and couponNumber need no flag.
        parcel.writeString(driverComment)
        parcel.writeInt(if (isDriverCommentEnabled) 1 else 0)
        parcel.writeInt(if (isMasterEnabled) 1 else 0)
        // master uses the same flag-then-inline pattern as pickupPoint.
        if (master == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            master!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(couponNumber)
    }
}
