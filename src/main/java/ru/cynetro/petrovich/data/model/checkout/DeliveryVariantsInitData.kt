/*
 * Parcelable bundle of optional cart totals, two pickup availability flags and a user type.
 * writeToParcel writes a presence marker and the totals, then the booleans as 0/1 ints, then the
 * user type's enum name. createFromParcel reads the fields back in that same order.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.data.model.user.UserType

data class DeliveryVariantsInitData(
    val cartTotals: CartTotals?,
    val isAvailablePickup: Boolean,
    val userType: UserType,
    val isAvailablePickupPoints: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes 1 and then the totals' own parcel data when present, or a single 0 when null.
            cartTotals?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeInt(if (isAvailablePickup) 1 else 0)
            // Stores the enum by name, so renaming a UserType constant breaks reading of parcels
            // written before the rename.
            writeString(userType.name)
            writeInt(if (isAvailablePickupPoints) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryVariantsInitData> {
        override fun createFromParcel(dest: Parcel): DeliveryVariantsInitData {
            return DeliveryVariantsInitData(
                cartTotals = if (dest.readInt() != 0) CartTotals.CREATOR.createFromParcel(dest) else null,
                isAvailablePickup = dest.readInt() != 0,
                userType = UserType.valueOf(dest.readString()!!),
                isAvailablePickupPoints = dest.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeliveryVariantsInitData?> {
            return arrayOfNulls(size)
        }
    }
}
