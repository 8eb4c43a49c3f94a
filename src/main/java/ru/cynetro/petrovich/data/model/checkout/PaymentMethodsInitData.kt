/*
 * Bundles the checkout type, whether a pickup point is selected and the total price so they can be
 * passed in a Parcel.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType

data class PaymentMethodsInitData(
    val checkoutType: CheckoutType,
    val isSelectedPickupPoint: Boolean,
    val totalPrice: Float
) : Parcelable {

    /**
     * The enum is rebuilt from its name with valueOf, so a null string or a name that is not a
     * CheckoutType constant throws; the boolean comes back from a 1 or 0 int.
     */
    private constructor(parcel: Parcel) : this(
        checkoutType = CheckoutType.valueOf(parcel.readString()!!),
        isSelectedPickupPoint = parcel.readInt() != 0,
        totalPrice = parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutType.name)
        parcel.writeInt(if (isSelectedPickupPoint) 1 else 0)
        parcel.writeFloat(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodsInitData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsInitData {
            return PaymentMethodsInitData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsInitData?> {
            return arrayOfNulls(size)
        }
    }
}
