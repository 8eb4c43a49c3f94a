/*
 * Describes the loyalty card attached to a cart, built by Gson from JSON and passed between
 * Android components as a Parcelable. The card type is parcelled by its enum constant name and
 * restored with valueOf. That name must therefore match a Kotlin constant such as CLUB, not the
 * JSON value club.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartLoyaltyCard(
    @SerializedName("type")
    val type: LoyaltyCardType,
    @SerializedName("number")
    val number: String,
    @SerializedName("isRealOwner")
    val isRealOwner: Boolean,
    @SerializedName("isAllowApprove")
    val isAllowApprove: Boolean,
    @SerializedName("isAllowChange")
    val isAllowChange: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(number)
        // Booleans are written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isRealOwner) 1 else 0)
        parcel.writeInt(if (isAllowApprove) 1 else 0)
        parcel.writeInt(if (isAllowChange) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartLoyaltyCard> {
        override fun createFromParcel(parcel: Parcel): CartLoyaltyCard {
            // Read order must mirror writeToParcel.
            return CartLoyaltyCard(
                type = LoyaltyCardType.valueOf(parcel.readString()!!),
                number = parcel.readString()!!,
                isRealOwner = parcel.readInt() != 0,
                isAllowApprove = parcel.readInt() != 0,
                isAllowChange = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CartLoyaltyCard?> {
            return arrayOfNulls(size)
        }
    }
}
