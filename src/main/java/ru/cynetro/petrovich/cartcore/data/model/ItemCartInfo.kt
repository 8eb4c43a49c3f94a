/*
 * Parcelable state of one product row's cart control. It holds the guid, the current quantity, the
 * busy flag, the increment step, the optional remains and cart analytics, the remove type, the
 * product analytics and the screen name. writeToParcel and the parcel constructor must walk the
 * fields in the same order. Each nullable nested object or value is preceded by an int flag, 1
 * when present and 0 when absent. Enums travel by constant name.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.RemoveFromCartUiInputType

data class ItemCartInfo(
    val productGuid: String,
    var quantity: Double?,
    var inProgress: Boolean,
    val incrementStep: Double,
    val remains: RemainProductShortInfo?,
    val cartAnalyticInfo: ItemCartAnalyticInfo?,
    val removeType: RemoveFromCartUiInputType,
    val analyticInfo: ItemProductAnalyticInfo,
    val screenNames: FbAmAnalyticScreenName
) : Parcelable {
    /**
     * Each flag int is read before its optional value, matching writeToParcel. The enums are
     * restored with valueOf, so a name that no longer exists as a constant throws. The nested
     * analytic objects are read through their parcel constructors at the current parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt() != 0,
        parcel.readDouble(),
        if (parcel.readInt() != 0) RemainProductShortInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ItemCartAnalyticInfo(parcel) else null,
        RemoveFromCartUiInputType.valueOf(parcel.readString()!!),
        ItemProductAnalyticInfo(parcel),
        FbAmAnalyticScreenName.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productGuid)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // quantity is a var, so it cannot be smart-cast after the null check and needs `!!`.
            parcel.writeDouble(quantity!!)
        }
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeDouble(incrementStep)
        if (remains == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // remains and cartAnalyticInfo are vals, so the null check smart-casts them.
            remains.writeToParcel(parcel, flags)
        }
        if (cartAnalyticInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartAnalyticInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(removeType.name)
        analyticInfo.writeToParcel(parcel, flags)
        parcel.writeString(screenNames.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemCartInfo> {
        override fun createFromParcel(parcel: Parcel): ItemCartInfo {
            return ItemCartInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemCartInfo?> {
            return arrayOfNulls(size)
        }
    }

}
