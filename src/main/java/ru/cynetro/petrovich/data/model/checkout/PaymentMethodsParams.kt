/*
 * Keeps the payment types chosen for delivery and for pickup, both optional, and packs them into a
 * Parcel. Each is written as a 1/0 presence flag followed by its fields, and the constructor reads
 * them back in that same order.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.data.model.PaymentType

data class PaymentMethodsParams(
    var deliveryPaymentType: PaymentType? = null,
    var pickupPaymentType: PaymentType? = null
) : IntermediateParams, Parcelable {
    /**
     * If both types are null, the parcel holds only two zeros; if delivery is set and pickup is
     * null, it holds 1, the delivery fields, then 0.
     */
    private constructor(parcel: Parcel) : this(
            deliveryPaymentType = if (parcel.readInt() != 0) PaymentType.CREATOR.createFromParcel(
                    parcel
            ) else null,
            pickupPaymentType = if (parcel.readInt() != 0) PaymentType.CREATOR.createFromParcel(
                    parcel
            ) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliveryPaymentType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        pickupPaymentType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodsParams> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsParams {
            return PaymentMethodsParams(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsParams?> {
            return arrayOfNulls(size)
        }
    }
}
